package com.norrolia.barcodescanner.data.model.openFoodFactsResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * vegan and vegetarian are "yes", "no" or "maybe", and absent when the database cannot tell.
 */
@Keep
data class IngredientSchema(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("vegan")
    val vegan: String? = null,
    @SerializedName("vegetarian")
    val vegetarian: String? = null
)
