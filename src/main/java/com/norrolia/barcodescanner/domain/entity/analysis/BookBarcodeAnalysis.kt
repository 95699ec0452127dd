package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * A book found by its ISBN.
 */
data class BookBarcodeAnalysis(
    override val barcode: Barcode,
    override val source: AnalysisSource,
    val title: String?,
    val subtitle: String?,
    val authors: List<String>?,
    val publishers: List<String>?,
    val publishDate: String?,
    val numberOfPages: Int?,
    val subjects: List<String>?,
    val coverUrl: String?,
    val url: String?
) : BarcodeAnalysis()
