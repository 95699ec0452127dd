/*
 * Holds one product lookup answer and turns it into the app's food analysis. isFound decides
 * whether the lookup hit. toModel maps the product schema, its nutriments and its ingredients
 * field by field, and turns the blank texts it filters into null.
 */
package com.norrolia.barcodescanner.data.model.openFoodFactsResponse

import androidx.annotation.Keep
import app.sources.AnalysisSource
import com.google.gson.annotations.SerializedName
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.PrimaryVeggieStatus
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.SecondaryVeggieStatus
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.VeggieIngredientAnalysis

/**
 * Answer of the product endpoint shared by Open Food Facts, Open Beauty Facts and Open Pet Food
 * Facts. status is 1 when the product was found, 0 otherwise.
 */
@Keep
data class OpenFoodFactsResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("status_verbose")
    val statusVerbose: String? = null,
    @SerializedName("product")
    val product: ProductSchema? = null
) {
    /**
     * Both checks are needed: a status of 1 without a product body, or a product with status 0,
     * counts as not found.
     */
    val isFound: Boolean
        get() = status == 1 && product != null

    fun toModel(barcode: Barcode, source: AnalysisSource): FoodBarcodeAnalysis {
        // A missing product becomes an empty schema, so toModel still builds an analysis. All its
        // product fields are then null, apart from what the status mappers return for null input.
        val product = product ?: ProductSchema()
        val nutriments = product.nutriments
        // Blank texts become null, and the front image is preferred over the general one. A
        // Nutri-Score grade is kept only when it is one character, so "b" stays and "unknown" is
        // dropped. A missing ingredient list stays null rather than empty.
        return FoodBarcodeAnalysis(
            barcode = barcode,
            source = source,
            name = product.name?.takeIf { it.isNotBlank() },
            brands = product.brands?.takeIf { it.isNotBlank() },
            quantity = product.quantity?.takeIf { it.isNotBlank() },
            imageUrl = product.imageFrontUrl ?: product.imageUrl,
            nutriScoreGrade = product.nutriScoreGrade?.takeIf { it.length == 1 },
            novaGroup = product.novaGroup,
            ingredientsText = product.ingredientsText?.takeIf { it.isNotBlank() },
            veggieIngredientList = product.ingredients?.map {
                // For each ingredient, the raw vegan and vegetarian values go through
                // fromIngredientValue; the product-wide statuses come separately from the analysis
                // tags.
                VeggieIngredientAnalysis(
                    it.text,
                    PrimaryVeggieStatus.fromIngredientValue(it.vegan),
                    SecondaryVeggieStatus.fromIngredientValue(it.vegetarian)
                )
            },
            veganStatus = PrimaryVeggieStatus.fromAnalysisTags(product.ingredientsAnalysisTags),
            vegetarianStatus = SecondaryVeggieStatus.fromAnalysisTags(product.ingredientsAnalysisTags),
            energyKcal100g = nutriments?.energyKcal100g,
            fat100g = nutriments?.fat100g,
            saturatedFat100g = nutriments?.saturatedFat100g,
            carbohydrates100g = nutriments?.carbohydrates100g,
            sugars100g = nutriments?.sugars100g,
            fiber100g = nutriments?.fiber100g,
            proteins100g = nutriments?.proteins100g,
            salt100g = nutriments?.salt100g,
            additivesTagsList = product.additivesTags,
            allergensTagsList = product.allergensTags,
            labelsTagsList = product.labelsTags,
            salesCountriesTagsList = product.countriesTags,
            originsCountriesTagsList = product.originsTags
        )
    }
}
