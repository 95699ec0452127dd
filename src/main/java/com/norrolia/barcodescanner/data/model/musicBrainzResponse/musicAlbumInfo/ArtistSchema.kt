package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo

import androidx.annotation.Keep
import t5.b_2

/**
 * Artists with a null name are dropped in toModel.
 */
@Keep
data class ArtistSchema(
    @b_2("name")
    val name: String? = null
)
