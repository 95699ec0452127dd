/*
 * A suspend block, launched as a coroutine body, that writes one bank through the bank dao.
 */
package app.barcode.interactor

import app.barcodescanner.dao.BankTransactionTask
import com.norrolia.barcodescanner.domain.entity.bank.Bank
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts one bank: the Undo of a single delete, and the bank form's save. A bank with the same
 * IBAN is replaced.
 */
class BankActionCoroutine(private val viewModel: BankListViewModel, private val bank: Bank, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.bankRepository.database.bankDao
        // execute suspends until the task finishes, and the false flag runs it on Room's query
        // dispatcher. DeleteBankCoroutine passes kind 1 to the same task class instead of 0.
        CoroutinesRoom.execute(dao.database, false, BankTransactionTask(dao, bank, 0))
    }
}
