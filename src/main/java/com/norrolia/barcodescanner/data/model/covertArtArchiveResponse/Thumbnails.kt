package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import t5.b_2

/**
 * Kept from shrinking; each size may be null on its own.
 */
@Keep
data class Thumbnails(
    @b_2("large")
    val large: String? = null,
    @b_2("small")
    val small: String? = null
)
