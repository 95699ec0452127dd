/*
 * Shared by the food, beauty and pet food workers, whose databases answer in the same shape. It
 * turns one HTTP answer into an analysis tagged with the database that was asked.
 */
package app.scan2

import app.network.ApiErrorException
import app.sources.AnalysisSource
import app.status.ResultStatus
import com.norrolia.barcodescanner.data.model.openFoodFactsResponse.OpenFoodFactsResponse
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import retrofit2.Response

/**
 * The analysis of an answer of the Open Food Facts product endpoint (food, beauty or pet food
 * database): the product, or NOT_FOUND when the database does not know the barcode (404, or
 * status 0). Any other HTTP error is thrown as an ApiErrorException.
 */
internal fun Response<OpenFoodFactsResponse>.toProductAnalysis(barcode: Barcode, source: AnalysisSource): BarcodeAnalysis {
    // 404 is checked before isSuccessful because isSuccessful is false for it; in the other order,
    // an unknown barcode would be thrown as an error.
    if (code() == 404) {
        return UnknownProductBarcodeAnalysis(barcode, ResultStatus.NOT_FOUND, source = source)
    }
    if (!isSuccessful) {
        throw ApiErrorException(raw())
    }
    val body = body()
    // A successful answer with an empty body also counts as not found, not as an error.
    if (body == null || !body.isFound) {
        return UnknownProductBarcodeAnalysis(barcode, ResultStatus.NOT_FOUND, source = source)
    }
    return body.toModel(barcode, source)
}
