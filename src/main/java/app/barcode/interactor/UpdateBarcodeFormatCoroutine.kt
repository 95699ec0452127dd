package app.barcode.interactor

import app.barcodescanner.dao.ScanFieldUpdateTask
import app.barcodescanner.model.ContentType
import e1.c_2

/**
 * The format string goes to the task unchanged, with the type's enum name and id.
 */
suspend fun HistoryViewModel.updateBarcodeFormat(id: Long, item: ContentType, format: String) {
    val dataSource = barcodeRepository.dataSource
    val typeName = item.name
    val dao = dataSource.dao
    c_2.b(dao.database, ScanFieldUpdateTask(dao, typeName, format, id))
}
