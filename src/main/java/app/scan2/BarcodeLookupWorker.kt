/*
 * Asks the beauty-product database for the barcode's contents with the shared PRODUCT_FIELDS
 * selection. toProductAnalysis then turns the HTTP answer into a product, a not-found result or a
 * thrown ApiErrorException.
 */
package app.scan2

import app.api.OpenBeautyFactsApi
import app.api.PRODUCT_FIELDS
import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Looks a barcode up in Open Beauty Facts.
 */
class BarcodeLookupWorker(private val api: OpenBeautyFactsApi) {
    suspend fun lookup(barcode: Barcode): BarcodeAnalysis {
        return api.getProduct(barcode.contents, PRODUCT_FIELDS)
            .toProductAnalysis(barcode, AnalysisSource.OPEN_BEAUTY_FACTS)
    }
}
