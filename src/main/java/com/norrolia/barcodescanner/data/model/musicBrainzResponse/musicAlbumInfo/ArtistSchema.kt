/*
 * One artist credit entry; only its "name" JSON key is read, and it is nullable.
 */
package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArtistSchema(
    @SerializedName("name")
    val name: String? = null
)
