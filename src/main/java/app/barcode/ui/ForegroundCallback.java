package app.barcode.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies ForegroundTouchCallback with a drop check, the view to lift and move inside each row,
 * and swipe notices that carry the row's adapter position.
 */
public interface ForegroundCallback {
    boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target);

    View getForegroundView(RecyclerView.ViewHolder viewHolder);

    void onSwiped(RecyclerView.ViewHolder viewHolder, int position);
}
