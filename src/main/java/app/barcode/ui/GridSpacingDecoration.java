package app.barcode.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemOffsetDecoration;
import recycler.ListState;

public final class GridSpacingDecoration extends ItemOffsetDecoration {
    public final int spacing;
    public final int spanCount;
    public final int orientation;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.spanCount = 1;
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, ListState state) {
        int orientation = this.orientation;
        int spanCount = this.spanCount;
        int spacing = this.spacing;
        // the first row or column also gets spacing on its outer edge
        if (orientation == 1) {
            if (RecyclerView.L(view) < spanCount) {
                rect.top = spacing;
            }
            if (RecyclerView.L(view) % spanCount == 0) {
                rect.left = spacing;
            }
        } else {
            if (RecyclerView.L(view) < spanCount) {
                rect.left = spacing;
            }
            if (RecyclerView.L(view) % spanCount == 0) {
                rect.top = spacing;
            }
        }
        rect.right = spacing;
        rect.bottom = spacing;
    }
}
