package com.norrolia.barcodescanner.data.model.openFoodFactsResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The product fields the analysis screen shows. Tag lists hold taxonomy ids ("en:organic").
 */
@Keep
data class ProductSchema(
    @SerializedName("product_name")
    val name: String? = null,
    @SerializedName("brands")
    val brands: String? = null,
    @SerializedName("quantity")
    val quantity: String? = null,
    @SerializedName("image_front_url")
    val imageFrontUrl: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("nutriscore_grade")
    val nutriScoreGrade: String? = null,
    @SerializedName("nova_group")
    val novaGroup: Int? = null,
    @SerializedName("ingredients_text")
    val ingredientsText: String? = null,
    @SerializedName("ingredients")
    val ingredients: List<IngredientSchema>? = null,
    @SerializedName("ingredients_analysis_tags")
    val ingredientsAnalysisTags: List<String>? = null,
    @SerializedName("nutriments")
    val nutriments: NutrimentsSchema? = null,
    @SerializedName("additives_tags")
    val additivesTags: List<String>? = null,
    @SerializedName("allergens_tags")
    val allergensTags: List<String>? = null,
    @SerializedName("labels_tags")
    val labelsTags: List<String>? = null,
    @SerializedName("countries_tags")
    val countriesTags: List<String>? = null,
    @SerializedName("origins_tags")
    val originsTags: List<String>? = null
)
