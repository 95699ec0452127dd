/*
 * Gson-mapped release search result; toModel builds a MusicBarcodeAnalysis from the first release
 * plus the barcode, source, rating and track list the caller passes.
 */
package com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo

import androidx.annotation.Keep
import com.norrolia.barcodescanner.domain.entity.analysis.MusicBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import com.norrolia.barcodescanner.domain.entity.product.musicProduct.AlbumTrack
import app.sources.AnalysisSource
import com.google.gson.annotations.SerializedName

@Keep
data class MusicAlbumInfoResponse(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("releases")
    val releases: List<ReleaseSchema>? = null
) {
    fun toModel(
        barcode: Barcode,
        source: AnalysisSource,
        albumCriticsRating: String?,
        albumTrackList: List<AlbumTrack>?
    ): MusicBarcodeAnalysis {
        // Only releases[0] is read; when releases is null or empty, each release field becomes
        // null but the caller's values still pass through.
        return MusicBarcodeAnalysis(
            barcode = barcode,
            provider = source,
            releaseId = if (!releases.isNullOrEmpty()) releases[0].id else null,
            artistNames = if (!releases.isNullOrEmpty()) {
                // Nameless credits are dropped: two credits, one with a null name, give a one-name
                // list; a null credit list stays null.
                releases[0].artists?.mapNotNull { it.name }
            } else {
                null
            },
            album = if (!releases.isNullOrEmpty()) releases[0].album else null,
            date = if (!releases.isNullOrEmpty()) releases[0].date else null,
            trackCount = if (!releases.isNullOrEmpty()) releases[0].trackCount else null,
            albumCriticsRating = albumCriticsRating,
            albumTrackList = albumTrackList
        )
    }
}
