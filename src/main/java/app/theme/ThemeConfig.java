/*
 * Reads a flag, a column count, a row count and a spacing from theme attributes of the given
 * Context, defaulting to false and 0, and records the display density at construction.
 */
package app.theme;

import android.content.Context;

import app.async.ViewBindings;

import support.ThemeAttrs;

public final class ThemeConfig {
    /**
     * Math.round of 5.1000000000000005 gives 5.
     */
    public static final int DEFAULT_VALUE = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int columns;
    public final float density;
    public final int rows;
    public final int spacing;

    public ThemeConfig(Context context) {
        boolean enabledValue = ViewBindings.getBoolean(context, 2130969063, false);
        int columnsValue = ThemeAttrs.getInt(context, 2130969062, 0);
        int rowsValue = ThemeAttrs.getInt(context, 2130969061, 0);
        int spacingValue = ThemeAttrs.getInt(context, 2130968883, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = enabledValue;
        this.columns = columnsValue;
        this.rows = rowsValue;
        this.spacing = spacingValue;
        this.density = displayDensity;
    }
}
