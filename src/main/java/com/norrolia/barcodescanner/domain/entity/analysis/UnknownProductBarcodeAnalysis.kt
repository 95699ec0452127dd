package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import app.status.ResultStatus
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * A product code for which the database [source] gave no product: [apiError] says why, [message]
 * holds the failure text when the request itself failed.
 */
data class UnknownProductBarcodeAnalysis @JvmOverloads constructor(
    override val barcode: Barcode,
    val apiError: ResultStatus,
    val message: String? = null,
    override val source: AnalysisSource
) : BarcodeAnalysis()
