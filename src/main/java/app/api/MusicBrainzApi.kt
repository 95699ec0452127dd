package app.api

import com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumInfo.MusicAlbumInfoResponse
import com.norrolia.barcodescanner.data.model.musicBrainzResponse.musicAlbumTracks.MusicAlbumTracksResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * MusicBrainz web service (base URL string base_url_musicbrainz, ".../ws/2/").
 */
interface MusicBrainzApi {
    /**
     * Release search; query is a Lucene query such as "barcode:5099902894225".
     */
    @GET("release/")
    suspend fun searchReleases(
        @Query("query") query: String,
        @Query("fmt") format: String
    ): Response<MusicAlbumInfoResponse>

    /**
     * One release by its id; inc names the linked data to include, separated by "+".
     */
    @GET("release/{id}")
    suspend fun getRelease(
        @Path("id") releaseId: String,
        @Query(value = "inc", encoded = true) include: String,
        @Query("fmt") format: String
    ): Response<MusicAlbumTracksResponse>
}
