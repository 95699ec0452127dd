/*
 * Adds the system bars' bottom inset to a view's bottom padding and updates it whenever insets are
 * dispatched again. The base padding is kept in a view tag, so calling this again does not stack
 * insets.
 */
package app.view;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.norrolia.barcodescanner.R;

/**
 * Keeps a view's content clear of the navigation bar when the window draws edge to edge.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    /**
     * Pads the bottom of the view by the system bars' inset, on top of the padding it had when this
     * was first called for it.
     */
    public static void applyPadding(View view) {
        // The tag keeps the padding from before any inset was added. Reading getPaddingBottom on a
        // second call would include the old inset: 16 + 48 would become a base of 64, which then
        // gets another 48.
        Object initial = view.getTag(R.id.view_insets_initial_padding_bottom);
        if (initial == null) {
            initial = view.getPaddingBottom();
            view.setTag(R.id.view_insets_initial_padding_bottom, initial);
        }
        final int bottom = (Integer) initial;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + bars.bottom);
            return insets;
        });
        // Asks for a fresh insets dispatch so the padding is set now, not only on the next insets
        // change; this listener replaces any the view already had.
        ViewCompat.requestApplyInsets(view);
    }
}
