/*
 * Adds item offsets in a RecyclerView: every item gets spacing on its right and bottom, and items
 * in the first row or column also get it on the outer edge.
 */
package app.barcode.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;
    public final int orientation;

    /**
     * spanCount is fixed at 1 and orientation at vertical, so getItemOffsets only takes the
     * vertical branch.
     */
    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.spanCount = 1;
        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int orientation = this.orientation;
        int spanCount = this.spanCount;
        int spacing = this.spacing;
        // the first row or column also gets spacing on its outer edge
        if (orientation == RecyclerView.VERTICAL) {
            if (recyclerView.getChildAdapterPosition(view) < spanCount) {
                rect.top = spacing;
            }
            // With spanCount 1 every position modulo 1 is 0, so each item gets left spacing; with
            // spacing 8, item 0 gets 8 on all sides while item 3 gets 0 on top, leaving an 8 gap
            // between rows.
            if (recyclerView.getChildAdapterPosition(view) % spanCount == 0) {
                rect.left = spacing;
            }
        } else {
            if (recyclerView.getChildAdapterPosition(view) < spanCount) {
                rect.left = spacing;
            }
            if (recyclerView.getChildAdapterPosition(view) % spanCount == 0) {
                rect.top = spacing;
            }
        }
        rect.right = spacing;
        rect.bottom = spacing;
    }
}
