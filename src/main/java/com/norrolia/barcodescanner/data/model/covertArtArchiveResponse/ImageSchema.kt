/*
 * One image entry: its full image URL from the "image" key plus nullable thumbnail links.
 */
package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageSchema(
    @SerializedName("image")
    val imageUrl: String? = null,
    @SerializedName("thumbnails")
    val thumbnails: Thumbnails? = null
)
