/*
 * Fetches the Open Library entry for the barcode's contents, keyed as an ISBN bibkey, and converts
 * it with toModel.
 */
package app.scan2

import app.api.OpenLibraryApi
import app.network.ApiErrorException
import app.sources.AnalysisSource
import app.status.ResultStatus
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Looks a book up in Open Library by the ISBN the barcode holds.
 */
class BookLookupWorker(private val api: OpenLibraryApi) {
    suspend fun lookup(barcode: Barcode): BarcodeAnalysis {
        // The answer is a map keyed by the same bibkey that was sent, so "9780140328721" is asked
        // and read back as "ISBN:9780140328721".
        val bibKey = "ISBN:${barcode.contents}"
        val response = api.getBooks(bibKey, "json", "data")
        // An HTTP error is thrown to the caller, where ResultRepository.search turns it into an
        // AnalysisFailure.
        if (!response.isSuccessful) {
            throw ApiErrorException(response.raw())
        }
        // A successful answer without the key, or with no body, means the book is unknown:
        // NOT_FOUND, not an error.
        val book = response.body()?.get(bibKey)
            ?: return UnknownProductBarcodeAnalysis(barcode, ResultStatus.NOT_FOUND, source = AnalysisSource.OPEN_LIBRARY)
        return book.toModel(barcode, AnalysisSource.OPEN_LIBRARY)
    }
}
