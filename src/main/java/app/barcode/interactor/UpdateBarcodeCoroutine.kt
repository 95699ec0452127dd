package app.barcode.interactor

import app.barcodescanner.dao.BarcodeFieldsUpdateTask
import app.barcodescanner.model.ContentType
import e1.c_2

/**
 * The content type is passed as its enum name, so renaming a constant changes that value.
 */
suspend fun HistoryViewModel.updateBarcode(id: Long, text: String, contentType: ContentType, note: String) {
    val dataSource = barcodeRepository.dataSource
    val typeName = contentType.name
    val dao = dataSource.dao
    c_2.b(dao.database, BarcodeFieldsUpdateTask(dao, text, typeName, note, id))
}
