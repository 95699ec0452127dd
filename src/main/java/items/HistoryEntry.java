/*
 * Wraps a stored Barcode with a mutable selection flag for one history row.
 */
package items;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

/**
 * One row of the history list: the stored barcode and whether the row is part of the current
 * selection. The flag only drives the row tint; the selection itself is HistoryFragment's list.
 */
public final class HistoryEntry {
    public final Barcode barcode;
    /**
     * Starts false; HistoryViewHolder flips it on each tap or long press that toggles the
     * selection.
     */
    public boolean selected;

    public HistoryEntry(Barcode barcode) {
        this.barcode = barcode;
    }
}
