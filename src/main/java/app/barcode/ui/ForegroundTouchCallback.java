package app.barcode.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolia.barcodescanner.R;

import recycler.ItemHolder;
import recycler.ItemTouchCallback;

import java.util.WeakHashMap;

import viewutil.ViewElevation;
import viewutil.ViewRegistry;

public final class ForegroundTouchCallback extends ItemTouchCallback {
    public final int swipeFlags;
    public final int dragFlags;
    public final ForegroundCallback listener;

    public ForegroundTouchCallback(ForegroundCallback foregroundCallback, int flags, int swipeFlags) {
        super();
        this.cachedMaxScrollSpeed = -1;
        this.swipeFlags = swipeFlags;
        this.dragFlags = flags;
        this.listener = foregroundCallback;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, ItemHolder viewHolder) {
        View foregroundView = listener.getForegroundView(viewHolder);
        Object tag = foregroundView.getTag(R.id.free_space_1);
        if (tag instanceof Float) {
            float floatValue = (Float)tag;
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            ViewElevation.setElevation(foregroundView, floatValue);
        }
        foregroundView.setTag(R.id.free_space_1, null);
        foregroundView.setTranslationX(0.0f);
        foregroundView.setTranslationY(0.0f);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, ItemHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        View foregroundView = this.listener.getForegroundView(viewHolder);
        // lift the active view above its siblings once, remembering its own elevation
        if (isCurrentlyActive && foregroundView.getTag(R.id.free_space_1) == null) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            Float originalElevation = ViewElevation.getElevation(foregroundView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != foregroundView) {
                    WeakHashMap weakHashMap2 = ViewRegistry.viewMap;
                    float childElevation = ViewElevation.getElevation(childAt);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }
            ViewElevation.setElevation(foregroundView, 1.0f + maxElevation);
            foregroundView.setTag(R.id.free_space_1, originalElevation);
        }
        foregroundView.setTranslationX(dX);
        foregroundView.setTranslationY(dY);
    }
}
