package app.barcode.interactor

import android.database.Cursor
import app.barcodescanner.dao.BarcodeTransactionTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import e1.c_2
import e1.r_2

/**
 * With ignoreDuplicates set, saves without checking; otherwise it first checks for matching
 * contents and format.
 */
suspend fun HistoryViewModel.saveBarcodeIfAbsent(ignoreDuplicates: Boolean, barcode: Barcode) {
    if (ignoreDuplicates) {
        val dao = barcodeRepository.dataSource.dao
        c_2.b(dao.database, BarcodeTransactionTask(dao, barcode, 1))
        return
    }
    val contents = barcode.contents
    val formatName = barcode.formatName
    val dao = barcodeRepository.dataSource.dao
    val query = r_2.a("SELECT EXISTS(SELECT * FROM Barcode WHERE contents = ? AND format_name = ? LIMIT 1)", 2)
    query.J(contents, 1)
    query.J(formatName, 2)
    val database = dao.database
    database.b()
    val cursor: Cursor = database.l(query, null)
    val exists = try {
        // EXISTS returns one row holding 0 or 1; an empty cursor counts as absent.
        cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        // Runs even when reading throws, so the cursor is always closed.
        cursor.close()
        query.n()
    }
    // Saves only when no barcode with the same contents and format is stored yet
    if (!exists) {
        val insertDao = barcodeRepository.dataSource.dao
        c_2.b(insertDao.database, BarcodeTransactionTask(insertDao, barcode, 1))
    }
}
