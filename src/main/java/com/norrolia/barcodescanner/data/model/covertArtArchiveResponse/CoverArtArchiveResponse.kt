package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import t5.b_2

/**
 * Kept from shrinking; images stays null when nothing fills it.
 */
@Keep
data class CoverArtArchiveResponse(
    @b_2("images")
    val images: List<ImageSchema>? = null
)
