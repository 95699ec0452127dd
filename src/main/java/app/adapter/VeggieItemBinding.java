/*
 * Plain holder of already inflated views: it looks nothing up itself, and the caller passes every
 * view in. getRoot returns the LinearLayout that VeggieViewHolder uses as its item view.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the vegan/vegetarian ingredient row layout (recycler_view_item_veggie): the
 * ingredient name and its two statuses.
 */
public final class VeggieItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameText;
    public final TextView primaryStatusText;
    public final TextView secondaryStatusText;

    /**
     * The fields are final, so a binding always describes the same row views.
     */
    public VeggieItemBinding(LinearLayout root, TextView nameText, TextView primaryStatusText, TextView secondaryStatusText) {
        this.root = root;
        this.nameText = nameText;
        this.primaryStatusText = primaryStatusText;
        this.secondaryStatusText = secondaryStatusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
