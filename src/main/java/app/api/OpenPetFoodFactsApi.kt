/*
 * Fetches one pet food product by barcode, sending the wanted fields as a comma list; with the
 * Response wrapper, a failed request is read from the status code rather than caught.
 */
package app.api

import com.norrolia.barcodescanner.data.model.openFoodFactsResponse.OpenFoodFactsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Open Pet Food Facts (base URL string base_url_open_pet_food_facts): the Open Food Facts product
 * endpoint for pet food.
 */
interface OpenPetFoodFactsApi {
    @GET("api/v2/product/{barcode}")
    suspend fun getProduct(
        @Path("barcode") barcode: String,
        @Query("fields") fields: String
    ): Response<OpenFoodFactsResponse>
}
