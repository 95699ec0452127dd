/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int INDEX_NONE = 0;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
