package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the countries taxonomy (countries.json), keyed there by its id.
 */
@Keep
data class CountryResponse(
    @SerializedName("name")
    val name: TranslatedText? = null
)
