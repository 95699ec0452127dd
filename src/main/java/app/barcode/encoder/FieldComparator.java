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
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                View view = (View) obj;
                View view2 = (View) obj2;
                return view.getTop() - view2.getTop();
            case 4:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                float z1 = ViewCompat.getZ(view3);
                float z2 = ViewCompat.getZ(view4);
                if (!(z1 > z2)) {
                    return z1 < z2 ? 1 : 0;
                }
                return -1;
            case 6:
                return ComparisonsKt.compareValues(((ShortcutInfoCompat) obj).getRank(), ((ShortcutInfoCompat) obj2).getRank());
            case 7:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 8:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            default:
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
