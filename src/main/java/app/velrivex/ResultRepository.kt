/*
 * Routes a scanned barcode to one lookup worker and reports progress through LiveData. search is
 * the screen's entry point: it sets loading at once, then launches process in the given scope and
 * publishes success or failure. process picks the source, awaits the worker and writes the kind of
 * product found back into the barcode's type, so the barcode passed in changes as a side effect.
 * sourceOf picks the database when none is given, and typeOf maps an analysis back to a content
 * type.
 */
package app.velrivex

import androidx.lifecycle.MutableLiveData
import app.barcodescanner.model.ContentType
import app.scan2.FoodLookupWorker
import app.scan2.BarcodeLookupWorker
import app.scan2.PetFoodLookupWorker
import app.scan2.BookLookupWorker
import app.scan2.MusicLookupWorker
import app.sources.AnalysisSource
import app.state.AnalysisFailure
import app.state.AnalysisLoading
import app.state.AnalysisState
import app.state.AnalysisSuccess
import app.status.ResultStatus
import com.google.zxing.BarcodeFormat
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.BookBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.DefaultBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.MusicBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Product lookup of the analysis screen: asks the database of a source through its worker and
 * publishes the state of the lookup on [resultData].
 */
class ResultRepository(
    private val foodWorker: FoodLookupWorker,
    private val beautyWorker: BarcodeLookupWorker,
    private val petFoodWorker: PetFoodLookupWorker,
    private val musicWorker: MusicLookupWorker,
    private val bookWorker: BookLookupWorker
) {
    @JvmField
    val resultData = MutableLiveData<AnalysisState?>()

    /**
     * Looks [barcode] up in [source], or, when source is null, in the database its content type
     * implies (ISBNs in Open Library, the rest in Open Food Facts unless typed beauty, pet food or
     * music). AnalysisSource.NONE asks nothing and gives an unknown product with NO_LOOKUP.
     * A found product sets the barcode's type to its kind. Throws when the request fails.
     */
    suspend fun process(barcode: Barcode, source: AnalysisSource?): BarcodeAnalysis {
        // An explicit source always wins over the content type: asking OPEN_BEAUTY_FACTS for an
        // ISBN goes to the beauty worker, not Open Library.
        val analysis = when (source ?: sourceOf(barcode)) {
            AnalysisSource.OPEN_FOOD_FACTS -> foodWorker.lookup(barcode)
            AnalysisSource.OPEN_BEAUTY_FACTS -> beautyWorker.lookup(barcode)
            AnalysisSource.OPEN_PET_FOOD_FACTS -> petFoodWorker.lookup(barcode)
            AnalysisSource.MUSICBRAINZ -> musicWorker.lookup(barcode)
            AnalysisSource.OPEN_LIBRARY -> bookWorker.lookup(barcode)
            AnalysisSource.NONE -> UnknownProductBarcodeAnalysis(barcode, ResultStatus.NO_LOOKUP, source = AnalysisSource.NONE)
        }
        // Only a found product or a NOT_FOUND result changes the type. For example, a 404 from the
        // food database sets it to UNKNOWN_PRODUCT's name, while NO_LOOKUP, other statuses and
        // other analyses leave barcode.type as it was.
        typeOf(analysis)?.let { barcode.type = it.name }
        return analysis
    }

    /**
     * Runs [process] in [scope]: loading first, then the analysis found, or the failure with the
     * barcode and the source asked.
     */
    fun search(scope: CoroutineScope, barcode: Barcode, source: AnalysisSource?): Job {
        // LiveData.setValue throws off the main thread, so search must be called on the main
        // thread.
        resultData.value = AnalysisLoading()
        return scope.launch {
            val state = try {
                AnalysisSuccess(process(barcode, source))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failure names the same source process would have asked, recomputed with
                // sourceOf when none was given. Only Exception is caught, so an Error still
                // propagates.
                AnalysisFailure(DefaultBarcodeAnalysis(barcode, source ?: sourceOf(barcode)), e)
            }
            // This second write also uses setValue, so it runs without failing only when the
            // scope's dispatcher is the main thread.
            resultData.value = state
        }
    }

    private fun sourceOf(barcode: Barcode): AnalysisSource {
        val contents = barcode.contents
        // An ISBN is an EAN-13 starting with 978 or 979, the Bookland prefixes; for example,
        // 9780140328721 qualifies.
        val isIsbn = barcode.barcodeFormat == BarcodeFormat.EAN_13 && (contents.startsWith("978") || contents.startsWith("979"))
        return when {
            // The book test runs first, so an ISBN goes to Open Library even when its type is
            // BEAUTY, PET_FOOD or MUSIC.
            barcode.barcodeType == ContentType.BOOK || isIsbn -> AnalysisSource.OPEN_LIBRARY
            barcode.barcodeType == ContentType.BEAUTY -> AnalysisSource.OPEN_BEAUTY_FACTS
            barcode.barcodeType == ContentType.PET_FOOD -> AnalysisSource.OPEN_PET_FOOD_FACTS
            barcode.barcodeType == ContentType.MUSIC -> AnalysisSource.MUSICBRAINZ
            else -> AnalysisSource.OPEN_FOOD_FACTS
        }
    }

    /**
     * A FoodBarcodeAnalysis comes from three databases, so its source separates beauty and pet
     * food from food. Any other source, NONE included, counts as FOOD.
     */
    private fun typeOf(analysis: BarcodeAnalysis): ContentType? = when (analysis) {
        is FoodBarcodeAnalysis -> when (analysis.source) {
            AnalysisSource.OPEN_BEAUTY_FACTS -> ContentType.BEAUTY
            AnalysisSource.OPEN_PET_FOOD_FACTS -> ContentType.PET_FOOD
            else -> ContentType.FOOD
        }
        is MusicBarcodeAnalysis -> ContentType.MUSIC
        is BookBarcodeAnalysis -> ContentType.BOOK
        is UnknownProductBarcodeAnalysis -> if (analysis.apiError == ResultStatus.NOT_FOUND) ContentType.UNKNOWN_PRODUCT else null
        else -> null
    }
}
