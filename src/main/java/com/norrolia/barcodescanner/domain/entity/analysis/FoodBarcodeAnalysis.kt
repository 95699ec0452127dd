/*
 * Holds values already taken from a product record, each nullable because a product may lack any
 * of them. Names and grades are text, the vegan and vegetarian verdicts are the two status enums,
 * the per-ingredient verdicts form a list, and there are eight nutrient amounts and five tag
 * lists. The one computed member, hasNutriments, tells whether there is any nutrition value to
 * show at all.
 */
package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.PrimaryVeggieStatus
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.SecondaryVeggieStatus
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.VeggieIngredientAnalysis

/**
 * A product of one of the Open Food Facts family of databases (food, pet food, beauty): they share
 * one schema, so one analysis serves all three and the screen hides what a product lacks.
 * The tag lists hold taxonomy ids such as "en:organic"; nutriments are per 100 g.
 */
data class FoodBarcodeAnalysis(
    override val barcode: Barcode,
    override val source: AnalysisSource,
    val name: String?,
    val brands: String?,
    val quantity: String?,
    val imageUrl: String?,
    val nutriScoreGrade: String?,
    val novaGroup: Int?,
    val ingredientsText: String?,
    val veggieIngredientList: List<VeggieIngredientAnalysis>?,
    val veganStatus: PrimaryVeggieStatus?,
    val vegetarianStatus: SecondaryVeggieStatus?,
    val energyKcal100g: Double?,
    val fat100g: Double?,
    val saturatedFat100g: Double?,
    val carbohydrates100g: Double?,
    val sugars100g: Double?,
    val fiber100g: Double?,
    val proteins100g: Double?,
    val salt100g: Double?,
    val additivesTagsList: List<String>?,
    val allergensTagsList: List<String>?,
    val labelsTagsList: List<String>?,
    val salesCountriesTagsList: List<String>?,
    val originsCountriesTagsList: List<String>?
) : BarcodeAnalysis() {
    /**
     * True as soon as one of the eight amounts is present: salt100g = 0.5 with the rest null gives
     * true. A zero amount counts too, since only null is tested, and all null gives false.
     */
    val hasNutriments: Boolean
        get() = listOf(energyKcal100g, fat100g, saturatedFat100g, carbohydrates100g, sugars100g, fiber100g, proteins100g, salt100g)
            .any { it != null }
}
