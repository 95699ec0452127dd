/*
 * Resolves a theme attribute to a ColorStateList for list rows and follows references to colour
 * resources.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Theme attribute lookups for list rows.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The colour state list a theme attribute points to. An attribute holding a plain colour
     * value gives a single-colour list.
     */
    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true resolves references to the final value. resourceId is non-zero when that
        // value is a resource such as a selector, and zero for an inline colour, which data then
        // holds.
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        return ColorStateList.valueOf(value.data);
    }
}
