/*
 * Thumbnail links read from the "large" and "small" JSON keys; either may be null.
 */
package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Thumbnails(
    @SerializedName("large")
    val large: String? = null,
    @SerializedName("small")
    val small: String? = null
)
