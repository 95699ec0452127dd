package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the additives taxonomy (additives.json), keyed there by its id ("en:e330").
 * additivesClasses lists class ids separated by commas; overexposureRisk is "en:high",
 * "en:moderate" or "en:no".
 */
@Keep
data class AdditiveResponse(
    @SerializedName("name")
    val name: TranslatedText? = null,
    @SerializedName("additives_classes")
    val additivesClasses: TranslatedText? = null,
    @SerializedName("efsa_evaluation_overexposure_risk")
    val overexposureRisk: TranslatedText? = null
)
