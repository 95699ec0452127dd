package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Passes the given items straight to the repository; nothing else happens here.
 */
suspend fun HistoryViewModel.clearBarcodes(items: List<Barcode>) {
    barcodeRepository.clearBarcodes(items)
}
