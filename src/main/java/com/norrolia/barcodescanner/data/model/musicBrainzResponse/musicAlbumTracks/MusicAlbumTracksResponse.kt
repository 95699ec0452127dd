package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norrolia.barcodescanner.domain.entity.product.musicProduct.AlbumTrack

/**
 * A release looked up by its id with its recordings and its release group's rating.
 */
@Keep
data class MusicAlbumTracksResponse(
    @SerializedName("media")
    val media: List<MediaSchema>? = null,
    @SerializedName("release-group")
    val releaseGroup: ReleaseGroupSchema? = null
) {
    /**
     * The tracks of every medium in order, or null when the release lists no medium.
     */
    fun toTrackList(): List<AlbumTrack>? = media?.flatMap { medium ->
        medium.tracks.orEmpty().map { AlbumTrack(position = it.position, title = it.title, length = it.length) }
    }

    /**
     * The rating as "4.5/5", or null when nobody rated the release group.
     */
    fun toCriticsRating(): String? = releaseGroup?.rating?.value?.let { "$it/5" }
}
