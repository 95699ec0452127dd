package app.barcode.interactor

/**
 * Takes no items, unlike insertAll; the repository decides what is cleared.
 */
suspend fun ScanViewModel.clearAll() {
    scanRepository.deleteAll()
}
