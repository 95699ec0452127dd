/*
 * A suspend block that removes a list of banks through the bank dao in a single task.
 */
package app.barcode.interactor

import app.barcodescanner.dao.BankBatchTask
import com.norrolia.barcodescanner.domain.entity.bank.Bank
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the selected banks in one transaction.
 */
class DeleteBanksCoroutine(private val viewModel: BankListViewModel, private val banks: List<Bank>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.bankRepository.database.bankDao
        // Kind 1 of the batch task, while SaveBanksCoroutine uses its kind 0 for the Undo. Room's
        // flag is false, so any transaction comes from the task itself.
        CoroutinesRoom.execute(dao.database, false, BankBatchTask(dao, banks, 1))
    }
}
