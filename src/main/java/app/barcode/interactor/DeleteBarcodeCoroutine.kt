package app.barcode.interactor

import app.barcodescanner.dao.ScanDateUpdateTask
import app.barcodescanner.model.ContentType
import androidx.room.CoroutinesRoom

/**
 * Hands the task the content type's enum name together with the id.
 */
suspend fun HistoryViewModel.deleteBarcode(id: Long, item: ContentType) {
    val dataSource = barcodeRepository.database
    val typeName = item.name
    val dao = dataSource.store
    CoroutinesRoom.execute(dao.database, false, ScanDateUpdateTask(dao, typeName, id))
}
