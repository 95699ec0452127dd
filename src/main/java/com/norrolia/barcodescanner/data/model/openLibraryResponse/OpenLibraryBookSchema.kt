/*
 * Gson fills this record from the JSON keys named in @SerializedName. toModel then turns it into
 * the BookBarcodeAnalysis the screen shows, adding the barcode and source that the JSON does not
 * hold. Authors, publishers and subjects arrive as small objects holding a name, which toModel
 * flattens to strings, and the cover arrives in three sizes, of which only one is kept.
 */
package com.norrolia.barcodescanner.data.model.openLibraryResponse

import androidx.annotation.Keep
import app.sources.AnalysisSource
import com.google.gson.annotations.SerializedName
import com.norrolia.barcodescanner.domain.entity.analysis.BookBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode

/**
 * One book of the books endpoint (jscmd=data), the value under its "ISBN:..." key.
 */
@Keep
data class OpenLibraryBookSchema(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("authors")
    val authors: List<NameSchema>? = null,
    @SerializedName("publishers")
    val publishers: List<NameSchema>? = null,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("number_of_pages")
    val numberOfPages: Int? = null,
    @SerializedName("subjects")
    val subjects: List<NameSchema>? = null,
    @SerializedName("cover")
    val cover: CoverSchema? = null
) {
    /**
     * A missing list stays null rather than becoming empty, and entries without a name are
     * dropped: [{name "A"}, {}] gives ["A"]. The cover takes medium first, then large, then small,
     * so a cover with only small and large gives the large URL.
     */
    fun toModel(barcode: Barcode, source: AnalysisSource): BookBarcodeAnalysis {
        return BookBarcodeAnalysis(
            barcode = barcode,
            source = source,
            title = title,
            subtitle = subtitle,
            authors = authors?.mapNotNull { it.name },
            publishers = publishers?.mapNotNull { it.name },
            publishDate = publishDate,
            numberOfPages = numberOfPages,
            subjects = subjects?.mapNotNull { it.name },
            coverUrl = cover?.medium ?: cover?.large ?: cover?.small,
            url = url
        )
    }
}

@Keep
data class NameSchema(
    @SerializedName("name")
    val name: String? = null
)

@Keep
data class CoverSchema(
    @SerializedName("small")
    val small: String? = null,
    @SerializedName("medium")
    val medium: String? = null,
    @SerializedName("large")
    val large: String? = null
)
