package app.scan2

import app.api.PRODUCT_FIELDS
import app.api.VelriVexApi
import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Looks a barcode up in Open Food Facts. Despite its name it deletes nothing: the name is the one
 * the rest of the code knows it by.
 */
class BarcodeDeleteWorker(private val api: VelriVexApi) {
    suspend fun delete(barcode: Barcode): BarcodeAnalysis {
        return api.getProduct(barcode.contents, PRODUCT_FIELDS)
            .toProductAnalysis(barcode, AnalysisSource.OPEN_FOOD_FACTS)
    }
}
