/*
 * A suspend block that empties the bank table through the bank dao.
 */
package app.barcode.interactor

import app.async.MultiTask
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes every saved bank (MultiTask kind 5 runs the bank dao's delete-all statement).
 */
class ClearBanksCoroutine(private val viewModel: BankListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.bankRepository.database.bankDao
        // Suspends until the delete has run on Room's query dispatcher (the false flag), so the
        // coroutine resumes only after the table is empty.
        CoroutinesRoom.execute(dao.database, false, MultiTask(dao, 5))
    }
}
