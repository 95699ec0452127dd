package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import java.util.ArrayList

/**
 * Passes the list as is; any clearing happens inside the repository call.
 */
suspend fun ScanViewModel.clearAndSetAll(barcodes: ArrayList<Barcode>) {
    scanRepository.insertAll(barcodes)
}
