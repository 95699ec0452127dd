/*
 * One medium of a MusicBrainz release; toTrackList reads a null tracks list as no tracks.
 */
package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MediaSchema(
    @SerializedName("tracks")
    val tracks: List<TrackSchema>? = null
)
