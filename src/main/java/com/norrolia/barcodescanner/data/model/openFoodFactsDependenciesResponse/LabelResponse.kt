package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One element of the "tags" array of labels.json: the label id and the address of its logo.
 */
@Keep
data class LabelResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null
)
