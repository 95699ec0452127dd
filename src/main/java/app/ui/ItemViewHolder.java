package app.ui;

import android.view.View;

import list.ItemHolderBase;

/**
 * Adds no state beyond the base holder; it only passes the item view up.
 */
public final class ItemViewHolder extends ItemHolderBase {
    public static final int INDEX_NONE = 0;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
