/*
 * Gives each history row its views, found once so that binding a row needs no lookups: texts for
 * name, contents, date and format, images for type, format and country, and the card drawn on top.
 * HistoryViewHolder gives root to RecyclerView and puts its click listeners on the card.
 */
package items;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the history row layout (recycler_view_item_history): a background layer behind a
 * foreground card that slides away on swipe.
 */
public final class HistoryItemBinding implements ViewBinding {
    /**
     * Outer view of the row, passed to RecyclerView.ViewHolder and returned by getRoot. It holds
     * the swipe background that lies under the card.
     */
    public final FrameLayout root;
    public final TextView nameTextView;
    public final TextView contentsTextView;
    public final TextView dateTimeTextView;
    /**
     * The only view that gets click and long-click listeners, set by HistoryViewHolder. Moving it
     * uncovers the root's background.
     */
    public final MaterialCardView foregroundCardView;
    public final TextView formatNameTextView;
    public final ImageView typeImageView;
    public final ImageView formatImageView;
    public final ImageView countryImageView;

    public HistoryItemBinding(FrameLayout root, TextView nameTextView, TextView contentsTextView, TextView dateTimeTextView, MaterialCardView foregroundCardView, TextView formatNameTextView, ImageView typeImageView, ImageView formatImageView, ImageView countryImageView) {
        this.root = root;
        this.nameTextView = nameTextView;
        this.formatNameTextView = formatNameTextView;
        this.contentsTextView = contentsTextView;
        this.foregroundCardView = foregroundCardView;
        this.dateTimeTextView = dateTimeTextView;
        this.typeImageView = typeImageView;
        this.formatImageView = formatImageView;
        this.countryImageView = countryImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
