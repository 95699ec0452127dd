/*
 * Gson-mapped JSON response whose "images" key holds a nullable list of image entries.
 */
package com.norrolia.barcodescanner.data.model.covertArtArchiveResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoverArtArchiveResponse(
    @SerializedName("images")
    val images: List<ImageSchema>? = null
)
