/*
 * Builds a music analysis from three requests that run one after another: a release search by
 * barcode, the details of the first release found, and its cover from the image API. Only the
 * search must succeed, and its failure is thrown. A failed details request leaves the rating and
 * track list null, and a failed cover request leaves the cover null.
 */
package app.scan2

import app.api.ImageApi
import app.api.MusicBrainzApi
import app.network.ApiErrorException
import app.sources.AnalysisSource
import app.status.ResultStatus
import com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks.MusicAlbumTracksResponse
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * Looks a music release up: MusicBrainz finds the release by its barcode and gives its tracks and
 * rating, the Cover Art Archive its cover.
 */
class MusicLookupWorker(
    private val musicApi: MusicBrainzApi,
    private val coverApi: ImageApi
) {
    suspend fun lookup(barcode: Barcode): BarcodeAnalysis {
        // The query is a field search of the form "barcode:<contents>", for example
        // "barcode:602547288233".
        val response = musicApi.searchReleases("barcode:${barcode.contents}", "json")
        if (!response.isSuccessful) {
            throw ApiErrorException(response.raw())
        }
        val releases = response.body()?.releases
        // Only the first release of the search is used. An empty or missing list, or a first
        // release without an id, gives NOT_FOUND.
        val releaseId = releases?.firstOrNull()?.id
            ?: return UnknownProductBarcodeAnalysis(barcode, ResultStatus.NOT_FOUND, source = AnalysisSource.MUSICBRAINZ)
        val release = lookupRelease(releaseId)
        // The search body, not the release details, gives the base analysis. The !! holds because
        // a release id was found in this same body.
        val analysis = response.body()!!.toModel(
            barcode,
            AnalysisSource.MUSICBRAINZ,
            release?.toCriticsRating(),
            release?.toTrackList()
        )
        // The cover request runs last. Its URL, possibly null, replaces albumCoverUrl on a copy of
        // the analysis.
        return analysis.copy(albumCoverUrl = lookupCoverUrl(releaseId))
    }

    /**
     * The release with its recordings and rating, or null when MusicBrainz does not give it.
     */
    suspend fun lookupRelease(releaseId: String): MusicAlbumTracksResponse? {
        // Asking for recordings, release groups and ratings together lets one request supply both
        // the track list and the critics rating.
        val response = musicApi.getRelease(releaseId, "recordings+release-groups+ratings", "json")
        return if (response.isSuccessful) response.body() else null
    }

    /**
     * The address of the front cover (the large thumbnail when there is one), or null when the
     * archive has no picture of the release.
     */
    suspend fun lookupCoverUrl(releaseId: String): String? {
        val response = coverApi.getCoverArt(releaseId)
        if (!response.isSuccessful) {
            return null
        }
        // Only the first image of the list is considered; no body or an empty list gives null.
        val image = response.body()?.images?.firstOrNull() ?: return null
        // With no large thumbnail, the full-size imageUrl is returned, and that can itself be
        // null.
        return image.thumbnails?.large ?: image.imageUrl
    }
}
