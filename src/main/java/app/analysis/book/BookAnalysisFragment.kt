/*
 * Fills the book layout from a BookBarcodeAnalysis in one pass of showAnalysis, which does nothing
 * until the fragment has a view. Each field is formatted into its text view through showText, so a
 * field without a value hides its row, and the cover goes through ImageLoader. The shared barcode
 * footer is then placed in its frame as a child fragment, given the same analysis arguments as
 * this screen.
 */
package app.analysis.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.barcode.detail.BarcodeFooterFragment
import app.base.BaseFragment
import app.extensions.FragmentExtensions
import app.network.ImageLoader
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.BookBarcodeAnalysis
import kotlin.jvm.internal.Reflection

/**
 * The book screen: cover, title, subtitle, authors, publishers, publication date, pages and
 * subjects.
 */
class BookAnalysisFragment : BaseFragment<BookBarcodeAnalysis>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_book_analysis, container, false)
    }

    override fun showAnalysis(analysis: BarcodeAnalysis) {
        val book = analysis as BookBarcodeAnalysis
        val view = view ?: return
        ImageLoader.load(view.findViewById<ImageView>(R.id.fragment_book_analysis_cover_image_view), book.coverUrl)
        showText(view, R.id.fragment_book_analysis_title_text_view, book.title)
        showText(view, R.id.fragment_book_analysis_subtitle_text_view, book.subtitle)
        // takeIf turns an empty list into null, so the row hides instead of showing the label with
        // nothing after it; authors A and B give book_authors filled with "A, B".
        showText(view, R.id.fragment_book_analysis_authors_text_view, book.authors?.takeIf { it.isNotEmpty() }?.let { getString(R.string.book_authors, it.joinToString(", ")) })
        showText(view, R.id.fragment_book_analysis_publishers_text_view, book.publishers?.takeIf { it.isNotEmpty() }?.let { getString(R.string.book_publishers, it.joinToString(", ")) })
        // The date and page count are only formatted when present, so an unset value hides its row
        // instead of showing a bare label.
        showText(view, R.id.fragment_book_analysis_publish_date_text_view, book.publishDate?.let { getString(R.string.book_publish_date, it) })
        showText(view, R.id.fragment_book_analysis_pages_text_view, book.numberOfPages?.let { getString(R.string.book_pages, it) })
        showText(view, R.id.fragment_book_analysis_subjects_text_view, book.subjects?.takeIf { it.isNotEmpty() }?.let { getString(R.string.book_subjects, it.joinToString(", ")) })

        val footer = view.findViewById<FrameLayout>(R.id.fragment_book_analysis_footer_frame_layout)
        // applyFragment gets the frame's id and the footer class; analysisArguments hands the
        // footer the same analysis this screen shows.
        FragmentExtensions.applyFragment(this, footer.id, Reflection.getOrCreateKotlinClass(BarcodeFooterFragment::class.java), analysisArguments)
    }

    /**
     * Looks the view up by id on every call and passes it as both view arguments of setTextOrHide.
     */
    private fun showText(view: View, id: Int, text: String?) {
        val textView = view.findViewById<TextView>(id)
        FragmentExtensions.setTextOrHide(textView, textView, text)
    }
}
