/*
 * Stores a new content type for the history row with the given scan date.
 */
package app.barcode.interactor

import app.barcodescanner.dao.ScanDateUpdateTask
import app.barcodescanner.model.ContentType
import androidx.room.CoroutinesRoom

/**
 * Hands the task the content type's enum name together with the scan date.
 */
suspend fun HistoryViewModel.updateBarcodeType(scanDate: Long, contentType: ContentType) {
    val dataSource = barcodeRepository.database
    // The enum constant's name is what gets stored, so renaming a ContentType constant changes the
    // value written.
    val typeName = contentType.name
    val dao = dataSource.barcodeDao
    CoroutinesRoom.execute(dao.database, false, ScanDateUpdateTask(dao, typeName, scanDate))
}
