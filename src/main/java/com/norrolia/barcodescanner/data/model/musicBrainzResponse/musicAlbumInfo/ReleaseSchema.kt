package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo

import androidx.annotation.Keep
import t5.b_2

/**
 * Every field is optional; toModel reads these from the first release only.
 */
@Keep
data class ReleaseSchema(
    @b_2("id")
    val id: String? = null,
    @b_2("title")
    val album: String? = null,
    @b_2("artist-credit")
    val artists: List<ArtistSchema>? = null,
    @b_2("date")
    val date: String? = null,
    @b_2("track-count")
    val trackCount: Int? = null
)
