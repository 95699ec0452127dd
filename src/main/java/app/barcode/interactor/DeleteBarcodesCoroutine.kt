package app.barcode.interactor

import app.barcodescanner.dao.BarcodeBatchTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the whole list to one task instead of one task per item.
 */
suspend fun HistoryViewModel.saveBarcodes(items: List<Barcode>) {
    val dao = barcodeRepository.database.store
    CoroutinesRoom.execute(dao.database, false, BarcodeBatchTask(dao, items, 1))
}

/** The suspend block Java launches for saveBarcodes (the continuation argument is always null). */
class SaveBarcodesCoroutine(private val viewModel: HistoryViewModel, private val items: List<Barcode>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveBarcodes(items)
}
