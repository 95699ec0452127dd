package app.barcode.interactor

import app.barcodescanner.dao.BarcodeBatchTask
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import e1.c_2

/**
 * Hands the whole list to one task instead of one task per item.
 */
suspend fun HistoryViewModel.saveBarcodes(items: List<Barcode>) {
    val dao = barcodeRepository.dataSource.dao
    c_2.b(dao.database, BarcodeBatchTask(dao, items, 1))
}
