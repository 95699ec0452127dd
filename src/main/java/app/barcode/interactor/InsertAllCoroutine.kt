package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import java.util.ArrayList

/**
 * Passes the list as is; barcodes already stored are kept.
 */
suspend fun ScanViewModel.insertAll(barcodes: ArrayList<Barcode>) {
    scanRepository.insertAll(barcodes)
}
