/*
 * getAll reads synchronously while insertAll and deleteAll suspend, so only reads block their
 * caller's thread.
 */
package app.datasource

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * A replaceable list of barcodes: read it, add to it, empty it.
 */
interface BarcodeDataSource {
    fun getAll(): List<Barcode>

    suspend fun insertAll(barcodes: List<Barcode>)

    suspend fun deleteAll()
}
