package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the additive classes taxonomy (additives_classes.json), keyed there by its id.
 */
@Keep
data class AdditiveClassResponse(
    @SerializedName("name")
    val name: TranslatedText? = null,
    @SerializedName("description")
    val description: TranslatedText? = null
)
