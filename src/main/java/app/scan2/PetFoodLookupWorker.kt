/*
 * Asks the pet-food database for the barcode's contents with PRODUCT_FIELDS. toProductAnalysis
 * turns the answer into a product, a not-found result or a thrown ApiErrorException.
 */
package app.scan2

import app.api.PRODUCT_FIELDS
import app.api.OpenPetFoodFactsApi
import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Looks a barcode up in Open Pet Food Facts.
 */
class PetFoodLookupWorker(private val api: OpenPetFoodFactsApi) {
    suspend fun lookup(barcode: Barcode): BarcodeAnalysis {
        return api.getProduct(barcode.contents, PRODUCT_FIELDS)
            .toProductAnalysis(barcode, AnalysisSource.OPEN_PET_FOOD_FACTS)
    }
}
