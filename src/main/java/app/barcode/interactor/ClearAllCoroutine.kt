package app.barcode.interactor

/**
 * Takes no items, unlike clearBarcodes; the repository decides what is cleared.
 */
suspend fun ScanViewModel.clearAll() {
    scanRepository.deleteAll()
}
