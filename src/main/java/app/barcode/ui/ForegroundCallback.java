package app.barcode.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemHolder;

public interface ForegroundCallback {
    boolean canDropOver(RecyclerView recyclerView, ItemHolder current, ItemHolder target);

    View getForegroundView(ItemHolder viewHolder);

    void onSwiped(ItemHolder viewHolder, int direction);
}
