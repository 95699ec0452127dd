package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * The analysis of a code that no database is asked about: the screen shows its contents only.
 */
data class DefaultBarcodeAnalysis @JvmOverloads constructor(
    override val barcode: Barcode,
    override val source: AnalysisSource = AnalysisSource.NONE
) : BarcodeAnalysis()
