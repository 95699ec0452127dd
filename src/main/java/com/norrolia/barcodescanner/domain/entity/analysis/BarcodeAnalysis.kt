/*
 * Subclasses supply barcode and source either as constructor properties or as a getter over
 * another field, so any BarcodeAnalysis can be read for both.
 */
package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import java.io.Serializable

/**
 * What the analysis screen shows for one barcode: the barcode itself and the database the result
 * came from. Subclasses travel in fragment arguments, so they must stay Serializable.
 */
abstract class BarcodeAnalysis : Serializable {
    abstract val barcode: Barcode
    abstract val source: AnalysisSource
}
