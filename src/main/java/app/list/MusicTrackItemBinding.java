/*
 * Holds the five views of one album track row so an adapter can fill them directly. getRoot
 * returns the RelativeLayout that MusicTrackViewHolder hands to RecyclerView.ViewHolder.
 */
package app.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the album track row layout (recycler_view_item_music_album_track).
 */
public final class MusicTrackItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView artistTextView;
    public final TextView lengthTextView;
    public final TextView numberTextView;
    public final TextView titleTextView;

    /**
     * Stores the views as given; no lookup or null check happens here.
     */
    public MusicTrackItemBinding(RelativeLayout root, TextView artistTextView, TextView lengthTextView, TextView numberTextView, TextView titleTextView) {
        this.root = root;
        this.artistTextView = artistTextView;
        this.lengthTextView = lengthTextView;
        this.numberTextView = numberTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
