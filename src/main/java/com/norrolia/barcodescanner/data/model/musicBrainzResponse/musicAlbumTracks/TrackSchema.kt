package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * length is in milliseconds.
 */
@Keep
data class TrackSchema(
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("length")
    val length: Long? = null
)
