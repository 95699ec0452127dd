/*
 * Looks books up by bibkey with one suspending Retrofit call; the answer decodes straight into a
 * map, so a book is read back under the very key that was sent.
 */
package app.api

import com.norrolia.barcodescanner.data.model.openLibraryResponse.OpenLibraryBookSchema
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Open Library (base URL string base_url_open_library). The books endpoint answers an object keyed
 * by the bibkeys asked ("ISBN:9780140328721"); an unknown ISBN gives an empty object.
 */
interface OpenLibraryApi {
    @GET("api/books")
    suspend fun getBooks(
        @Query("bibkeys") bibKeys: String,
        @Query("format") format: String,
        @Query("jscmd") jscmd: String
    ): Response<Map<String, OpenLibraryBookSchema>>
}
