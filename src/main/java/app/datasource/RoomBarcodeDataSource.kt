/*
 * Runs each operation through the DAO: getAll builds a Room query and runs it directly, while the
 * writes go through CoroutinesRoom, so they suspend instead of blocking.
 */
package app.datasource

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.async.MultiTask
import app.barcodescanner.dao.BarcodeBatchTask
import app.barcodescanner.dao.BarcodeDao
import app.barcodescanner.dao.BarcodeQueryTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * The history table as a BarcodeDataSource: newest first, inserts keep rows already stored.
 */
class RoomBarcodeDataSource(private val dao: BarcodeDao) : BarcodeDataSource {
    // Runs on the calling thread, which must not be the main thread.
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<Barcode> {
        // The query takes no bind arguments, hence the count 0 given to acquire.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Barcode ORDER BY scan_date DESC", 0)
        return BarcodeQueryTask(dao, query, 0).call() as List<Barcode>
    }

    override suspend fun insertAll(barcodes: List<Barcode>) {
        // With false, CoroutinesRoom.execute runs the task without opening a transaction of its
        // own and suspends until the task finishes.
        CoroutinesRoom.execute(dao.database, false, BarcodeBatchTask(dao, barcodes, 0))
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(dao.database, false, MultiTask(dao, 6))
    }
}
