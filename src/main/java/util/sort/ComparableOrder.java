/*
 * A Comparator over Comparable values. Order 0 compares first to second, and any other order swaps
 * them for descending order. reversed hands back the opposite shared instance instead of wrapping
 * this one.
 */
package util.sort;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder NATURAL = new ComparableOrder(0);
    public static final ComparableOrder REVERSE = new ComparableOrder(1);
    public final int order;

    public ComparableOrder(final int order) {
        this.order = order;
    }

    @Override
    public int compare(final Object first, final Object second) {
        // Arguments that are not Comparable throw ClassCastException here, and compareTo decides
        // how nulls are handled.
        final Comparable a = (Comparable) first;
        final Comparable b = (Comparable) second;
        return switch (order) {
            case 0 -> a.compareTo(b);
            default -> b.compareTo(a);
        };
    }

    @Override
    public Comparator reversed() {
        return switch (order) {
            case 0 -> REVERSE;
            default -> NATURAL;
        };
    }
}
