package com.norrolia.barcodescanner.data.model.openFoodFactsResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nutrition facts per 100 g (energy in kcal, the rest in grams).
 */
@Keep
data class NutrimentsSchema(
    @SerializedName("energy-kcal_100g")
    val energyKcal100g: Double? = null,
    @SerializedName("fat_100g")
    val fat100g: Double? = null,
    @SerializedName("saturated-fat_100g")
    val saturatedFat100g: Double? = null,
    @SerializedName("carbohydrates_100g")
    val carbohydrates100g: Double? = null,
    @SerializedName("sugars_100g")
    val sugars100g: Double? = null,
    @SerializedName("fiber_100g")
    val fiber100g: Double? = null,
    @SerializedName("proteins_100g")
    val proteins100g: Double? = null,
    @SerializedName("salt_100g")
    val salt100g: Double? = null
)
