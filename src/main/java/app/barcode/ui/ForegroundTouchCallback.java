/*
 * Drives RecyclerView drag and swipe gestures through ItemTouchHelper while moving only a
 * foreground view that the listener picks from each row. During an active gesture onChildDraw
 * raises that view above its siblings and keeps its own elevation in a view tag; clearView
 * restores it, clears the tag and resets the translation, so the two must pair up for the next
 * gesture to lift again. Drop checks and swipes go to the listener.
 */
package app.barcode.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolia.barcodescanner.R;

public final class ForegroundTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final int swipeFlags;
    public final int dragFlags;
    public final ForegroundCallback listener;

    /**
     * Drag flags come before swipe flags, matching the SimpleCallback constructor they are passed
     * to.
     */
    public ForegroundTouchCallback(ForegroundCallback listener, int dragFlags, int swipeFlags) {
        super(dragFlags, swipeFlags);
        this.swipeFlags = swipeFlags;
        this.dragFlags = dragFlags;
        this.listener = listener;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The elevation is restored only if a Float was stored; clearing the tag afterwards lets
        // the next gesture raise the view again.
        View foregroundView = listener.getForegroundView(viewHolder);
        Object tag = foregroundView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float)tag;
            ViewCompat.setElevation(foregroundView, floatValue);
        }
        foregroundView.setTag(R.id.item_touch_helper_previous_elevation, null);
        foregroundView.setTranslationX(0.0f);
        foregroundView.setTranslationY(0.0f);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = this.listener.getForegroundView(viewHolder);
        // lift the active view above its siblings once, remembering its own elevation
        if (isCurrentlyActive && foregroundView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // Only siblings count: with siblings at 2 and 6 the view is set to 7, and its own
            // earlier elevation is stored.
            Float originalElevation = ViewCompat.getElevation(foregroundView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != foregroundView) {
                    float childElevation = ViewCompat.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }
            ViewCompat.setElevation(foregroundView, 1.0f + maxElevation);
            foregroundView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        // Super isn't called, so only the foreground view moves by dX and dY, not the whole item
        // view.
        foregroundView.setTranslationX(dX);
        foregroundView.setTranslationY(dY);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener's answer becomes the move result.
        return this.listener.canDropOver(recyclerView, viewHolder, target);
    }

    // The listener gets the row's adapter position, not the swipe direction.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION if the row's item has left the adapter.
        this.listener.onSwiped(viewHolder, viewHolder.getBindingAdapterPosition());
    }
}
