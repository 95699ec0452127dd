package app.barcode.interactor

import app.barcodescanner.dao.ScanDateUpdateTask
import app.barcodescanner.model.ContentType
import e1.c_2

/**
 * Hands the task the content type's enum name together with the id.
 */
suspend fun HistoryViewModel.deleteBarcode(id: Long, item: ContentType) {
    val dataSource = barcodeRepository.dataSource
    val typeName = item.name
    val dao = dataSource.dao
    c_2.b(dao.database, ScanDateUpdateTask(dao, typeName, id))
}
