/*
 * Inserts a list of barcodes into the history through the barcode repository. It offers a suspend
 * extension and a suspend-block class that Java launches.
 */
package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the given items straight to the repository; nothing else happens here.
 */
suspend fun HistoryViewModel.insertBarcodes(items: List<Barcode>) {
    barcodeRepository.insertBarcodes(items)
}

/** The suspend block Java launches for insertBarcodes (the continuation argument is always null). */
class InsertBarcodesCoroutine(private val viewModel: HistoryViewModel, private val items: List<Barcode>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension, so both entry points insert in the same way.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertBarcodes(items)
}
