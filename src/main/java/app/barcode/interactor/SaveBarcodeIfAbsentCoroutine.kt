/*
 * Saves a barcode to history, either straight away or only when no stored barcode shares its
 * contents and format name. The duplicate check is a raw EXISTS query on the barcode DAO's
 * database and runs before the write. The write goes through CoroutinesRoom.execute with a
 * BarcodeTransactionTask.
 */
package app.barcode.interactor

import android.database.Cursor
import app.barcodescanner.dao.BarcodeTransactionTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HistoryViewModel.saveBarcodeIfAbsent(ignoreDuplicates: Boolean, barcode: Barcode) {
    // When ignoreDuplicates is true the check is skipped, so the same contents and format can be
    // stored more than once.
    if (ignoreDuplicates) {
        val dao = barcodeRepository.database.barcodeDao
        CoroutinesRoom.execute(dao.database, false, BarcodeTransactionTask(dao, barcode, 1))
        return
    }
    val contents = barcode.contents
    val formatName = barcode.formatName
    val dao = barcodeRepository.database.barcodeDao
    // EXISTS yields one row holding 1 or 0; both bind slots are filled before the query runs.
    val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Barcode WHERE contents = ? AND format_name = ? LIMIT 1)", 2)
    query.bindString(1, contents)
    query.bindString(2, formatName)
    val database = dao.database
    database.assertNotMainThread()
    // This read runs synchronously on the current thread, unlike the writes; Room throws here on
    // the main thread unless main-thread queries are allowed.
    val cursor: Cursor = database.query(query, null)
    val exists = try {
        // An empty cursor counts as absent. For example, a stored row with equal contents and
        // format gives 1, so exists is true and nothing is inserted.
        cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        cursor.close()
        // Releasing in finally returns the pooled query even if reading the cursor throws.
        query.release()
    }
    // Saves only when no barcode with the same contents and format is stored yet
    if (!exists) {
        val insertDao = barcodeRepository.database.barcodeDao
        CoroutinesRoom.execute(insertDao.database, false, BarcodeTransactionTask(insertDao, barcode, 1))
    }
}

/** The suspend block Java launches for saveBarcodeIfAbsent (the continuation argument is always null). */
class SaveBarcodeIfAbsentCoroutine(private val ignoreDuplicates: Boolean, private val viewModel: HistoryViewModel, private val barcode: Barcode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveBarcodeIfAbsent(ignoreDuplicates, barcode)
}
