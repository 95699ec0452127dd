/*
 * Carries a release's details with every field nullable; albumCoverUrl defaults to null when the
 * analysis is built without a cover.
 */
package com.norrolia.barcodescanner.domain.entity.analysis

import app.sources.AnalysisSource
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import com.norrolia.barcodescanner.domain.entity.product.musicProduct.AlbumTrack

/**
 * A music release found by its barcode. [provider] is the database that knew it; the cover comes
 * from a second database and may be missing.
 */
data class MusicBarcodeAnalysis(
    override val barcode: Barcode,
    val provider: AnalysisSource,
    val releaseId: String?,
    val artistNames: List<String>?,
    val album: String?,
    val date: String?,
    val trackCount: Int?,
    val albumCriticsRating: String?,
    val albumTrackList: List<AlbumTrack>?,
    val albumCoverUrl: String? = null
) : BarcodeAnalysis() {
    /**
     * The inherited source is not stored on its own: it always reads provider, so the two can
     * never differ.
     */
    override val source: AnalysisSource
        get() = provider
}
