/*
 * A suspend block that removes one barcode from the history through the barcode dao.
 */
package app.barcode.interactor

import app.barcodescanner.dao.BarcodeTransactionTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes one barcode from the history, matched by its scan date (BarcodeTransactionTask kind 0
 * deletes): a history swipe, and "remove from history" on the analysis screen.
 */
class RemoveBarcodeCoroutine(private val viewModel: HistoryViewModel, private val barcode: Barcode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.barcodeRepository.database.barcodeDao
        // Kind 0 of the single-barcode task, unlike the batch delete's kind 1. execute suspends
        // until Room's query dispatcher has run it, so the coroutine resumes after the row is
        // gone.
        CoroutinesRoom.execute(dao.database, false, BarcodeTransactionTask(dao, barcode, 0))
    }
}
