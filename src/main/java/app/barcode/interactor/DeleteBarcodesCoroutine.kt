/*
 * Deletes a list of history barcodes through the barcode dao. It offers a suspend extension that
 * Kotlin callers can await and a suspend-block class that Java code launches.
 */
package app.barcode.interactor

import app.barcodescanner.dao.BarcodeBatchTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the whole list in one task instead of one task per item.
 */
suspend fun HistoryViewModel.deleteBarcodes(items: List<Barcode>) {
    val dao = barcodeRepository.database.barcodeDao
    // Kind 1 of the batch task; execute suspends until it has run on Room's query dispatcher. An
    // empty list still makes one call.
    CoroutinesRoom.execute(dao.database, false, BarcodeBatchTask(dao, items, 1))
}

/** The suspend block Java launches for deleteBarcodes (the continuation argument is always null). */
class DeleteBarcodesCoroutine(private val viewModel: HistoryViewModel, private val items: List<Barcode>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteBarcodes(items)
}
