package app.barcode.interactor

import app.barcodescanner.dao.ScanFieldUpdateTask
import app.barcodescanner.model.ContentType
import androidx.room.CoroutinesRoom

/**
 * The format string goes to the task unchanged, with the type's enum name and scan date.
 */
suspend fun HistoryViewModel.updateBarcodeFormat(scanDate: Long, contentType: ContentType, format: String) {
    val dataSource = barcodeRepository.database
    val typeName = contentType.name
    val dao = dataSource.barcodeDao
    CoroutinesRoom.execute(dao.database, false, ScanFieldUpdateTask(dao, typeName, format, scanDate))
}
