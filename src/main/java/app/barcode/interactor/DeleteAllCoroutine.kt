/*
 * A suspend block that empties the barcode history through the barcode dao.
 */
package app.barcode.interactor

import app.async.MultiTask
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the whole history (MultiTask kind 6 runs the barcode dao's delete-all statement).
 */
class DeleteAllCoroutine(private val viewModel: HistoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.barcodeRepository.database.barcodeDao
        // The same dispatch as the bank clear, with kind 6 in place of 5; the call returns only
        // once the delete has run on Room's query dispatcher.
        CoroutinesRoom.execute(dao.database, false, MultiTask(dao, 6))
    }
}
