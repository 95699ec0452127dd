/*
 * Only the release group's rating is mapped. toCriticsRating turns its value into text such as
 * 4.5/5, and gives null when the rating or its value is missing.
 */
package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReleaseGroupSchema(
    @SerializedName("rating")
    val rating: RatingSchema? = null
)

/**
 * value is the average rating on a scale of 0 to 5, null when there are no votes.
 */
@Keep
data class RatingSchema(
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("votes-count")
    val votesCount: Int? = null
)
