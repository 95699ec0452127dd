/*
 * One release entry; JSON "title" maps to album and "artist-credit" to artists; all fields are
 * nullable.
 */
package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * MusicAlbumInfoResponse.toModel reads these only from the first release.
 */
@Keep
data class ReleaseSchema(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val album: String? = null,
    @SerializedName("artist-credit")
    val artists: List<ArtistSchema>? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("track-count")
    val trackCount: Int? = null
)
