/*
 * Fills the music layout from a MusicBarcodeAnalysis in one pass of showAnalysis, which does
 * nothing until the fragment has a view. The cover goes through ImageLoader, and the text rows go
 * through showText, which hides a row whose text is null. The track list goes into a RecyclerView,
 * and the shared barcode footer is placed as a child fragment with the same analysis arguments.
 */
package app.analysis.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.detail.BarcodeFooterFragment
import app.base.BaseFragment
import app.extensions.FragmentExtensions
import app.list.MultiItemAdapter
import app.network.ImageLoader
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.MusicBarcodeAnalysis
import kotlin.jvm.internal.Reflection

/**
 * The music release screen: cover, album, artists, release date, track count, rating and the
 * track list.
 */
class MusicAnalysisFragment : BaseFragment<MusicBarcodeAnalysis>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_music_analysis, container, false)
    }

    override fun showAnalysis(analysis: BarcodeAnalysis) {
        val music = analysis as MusicBarcodeAnalysis
        val view = view ?: return
        ImageLoader.load(view.findViewById<ImageView>(R.id.fragment_music_analysis_cover_image_view), music.albumCoverUrl)
        showText(view, R.id.fragment_music_analysis_album_text_view, music.album)
        // A null artist list hides the row; an empty one gives an empty string rather than null.
        showText(view, R.id.fragment_music_analysis_artists_text_view, music.artistNames?.joinToString(", "))
        // Date, track count and rating are only formatted when present, so a missing one hides its
        // row instead of showing a bare label.
        showText(view, R.id.fragment_music_analysis_date_text_view, music.date?.let { getString(R.string.music_release_date, it) })
        showText(view, R.id.fragment_music_analysis_track_count_text_view, music.trackCount?.let { getString(R.string.music_track_count, it) })
        showText(view, R.id.fragment_music_analysis_rating_text_view, music.albumCriticsRating?.let { getString(R.string.music_rating, it) })

        val tracks = music.albumTrackList.orEmpty()
        val recyclerView = view.findViewById<RecyclerView>(R.id.fragment_music_analysis_tracks_recycler_view)
        // A null or empty track list hides both the title and the list; the adapter is still set,
        // with no items.
        val visibility = if (tracks.isEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.fragment_music_analysis_tracks_title_text_view).visibility = visibility
        recyclerView.visibility = visibility
        // A new layout manager and adapter are made on every showAnalysis; the adapter also gets
        // the joined artist names, or null when there are none.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = MultiItemAdapter(tracks, music.artistNames?.joinToString(", "))

        val footer = view.findViewById<FrameLayout>(R.id.fragment_music_analysis_footer_frame_layout)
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
