/*
 * Holds the comma-joined field list for the product lookups and the Open Food Facts product call,
 * whose fields query trims each answer to the named fields.
 */
package app.api

import com.norrolia.barcodescanner.data.model.openFoodFactsResponse.OpenFoodFactsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The product fields the analysis asks of the Open Food Facts family of databases.
 */
const val PRODUCT_FIELDS = "code,product_name,brands,quantity,image_front_url,image_url,nutriscore_grade,nova_group," +
    "ingredients_text,ingredients,ingredients_analysis_tags,nutriments,additives_tags,allergens_tags,labels_tags," +
    "countries_tags,origins_tags"

/**
 * Open Food Facts (base URL string base_url_open_food_facts). An unknown barcode answers 404 with
 * status 0.
 */
interface VelriVexApi {
    /**
     * Returning Response makes that 404 a status to check instead of a thrown exception.
     */
    @GET("api/v2/product/{barcode}")
    suspend fun getProduct(
        @Path("barcode") barcode: String,
        @Query("fields") fields: String
    ): Response<OpenFoodFactsResponse>
}
