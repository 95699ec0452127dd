/*
 * Wraps a track row binding as a RecyclerView holder. It also offers a static helper that sets a
 * text view's text and its visibility in one step, for the fields an adapter fills.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an album's track list. Rows have no click handling.
 */
public final class MusicTrackViewHolder extends RecyclerView.ViewHolder {
    public final MusicTrackItemBinding binding;

    public MusicTrackViewHolder(MusicTrackItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /**
     * Shows the text, or hides the view when there is none, so a recycled row does not keep the
     * previous track's value.
     */
    public static void bindText(TextView textView, String text) {
        textView.setText(text);
        // Whitespace-only text counts as empty: "  " is still set on the view, but the view is
        // GONE.
        textView.setVisibility(text == null || text.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
