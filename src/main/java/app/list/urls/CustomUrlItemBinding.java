/*
 * Holds the views of one custom search URL row, built from views already found in the layout. The
 * root FrameLayout stacks a background under the foreground card, and getRoot returns that root
 * for RecyclerView.
 */
package app.list.urls;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the custom search URL row layout (recycler_view_item_custom_url): a swipe background
 * behind a foreground card showing the name above the URL template.
 */
public final class CustomUrlItemBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * CustomUrlViewHolder attaches its click and long-press listeners to this card, not to root.
     */
    public final MaterialCardView foregroundCardView;
    public final TextView urlTextView;
    public final TextView nameTextView;

    public CustomUrlItemBinding(FrameLayout root, MaterialCardView foregroundCardView, TextView urlTextView, TextView nameTextView) {
        this.root = root;
        this.foregroundCardView = foregroundCardView;
        this.urlTextView = urlTextView;
        this.nameTextView = nameTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
