/*
 * Retrofit endpoint that fetches a release's cover art; returning Response lets callers read a 404
 * status instead of getting an exception.
 */
package app.api

import com.norrolia.barcodescanner.data.model.covertArtArchiveResponse.CoverArtArchiveResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Cover Art Archive (base URL string base_url_cover_art_archive). A release without cover art
 * answers 404.
 */
interface ImageApi {
    @GET("release/{id}")
    suspend fun getCoverArt(@Path("id") releaseId: String): Response<CoverArtArchiveResponse>
}
