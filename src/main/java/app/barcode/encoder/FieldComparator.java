/*
 * Orders objects by one of several rules chosen with a kind number, for use as a raw Comparator
 * when sorting.
 */
package app.barcode.encoder;

import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators by kind. Kind 6 orders the launcher shortcuts by rank (ShortcutManager); the others
 * order views and plain values.
 */
public final class FieldComparator implements Comparator {
    /**
     * Kinds 1, 4, 6, 7 and 8 have their own rule and any other value falls back to natural
     * ordering; the compared objects must have the class the kind casts to, or compare throws
     * ClassCastException.
     */
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                View view = (View) first;
                View view2 = (View) second;
                // Ascending by top edge, so a view with top 10 sorts before one with top 40.
                return view.getTop() - view2.getTop();
            case 4:
                View view3 = (View) first;
                View view4 = (View) second;
                float z1 = ViewCompat.getZ(view3);
                float z2 = ViewCompat.getZ(view4);
                // Descending by Z: Z 4 against Z 2 returns -1, so the higher view comes first;
                // equal values return 0.
                if (!(z1 > z2)) {
                    return z1 < z2 ? 1 : 0;
                }
                return -1;
            case 6:
                return ComparisonsKt.compareValues(((ShortcutInfoCompat) first).getRank(), ((ShortcutInfoCompat) second).getRank());
            case 7:
                // Ascending by the first element of each int array, so both arrays must be
                // non-empty.
                return ((int[]) first)[0] - ((int[]) second)[0];
            case 8:
                // Long.compare gives the sign without the overflow a long subtraction could cause.
                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
            default:
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
