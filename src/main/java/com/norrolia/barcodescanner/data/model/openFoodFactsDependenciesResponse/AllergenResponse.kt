package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the allergens taxonomy (allergens.json), keyed there by its id.
 */
@Keep
data class AllergenResponse(
    @SerializedName("name")
    val name: TranslatedText? = null
)
