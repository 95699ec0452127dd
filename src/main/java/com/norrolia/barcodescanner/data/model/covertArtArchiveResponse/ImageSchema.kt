package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import t5.b_2

/**
 * Both fields default to null, so either may be absent.
 */
@Keep
data class ImageSchema(
    @b_2("image")
    val imageUrl: String? = null,
    @b_2("thumbnails")
    val thumbnails: Thumbnails? = null
)
