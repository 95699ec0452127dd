package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the given items straight to the repository; nothing else happens here.
 */
suspend fun HistoryViewModel.clearBarcodes(items: List<Barcode>) {
    barcodeRepository.insertBarcodes(items)
}

/** The suspend block Java launches for clearBarcodes (the continuation argument is always null). */
class ClearBarcodesCoroutine(private val viewModel: HistoryViewModel, private val items: List<Barcode>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearBarcodes(items)
}
