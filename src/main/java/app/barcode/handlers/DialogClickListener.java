/*
 * Runs the action for a dialog click. Kinds 1 and 2 run the action of the tapped list item, kind 0
 * closes the details activity and its task, and other kinds do nothing.
 */
package app.barcode.handlers;

import android.content.DialogInterface;

import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            // which is the tapped item's index and must lie within the array.
            case 2:
                ((app.adapter.ItemAction) ((kotlin.Triple[]) this.target)[which].getThird()).run();
                break;
            case 1:
                ((app.adapter.ItemAction) ((kotlin.Pair[]) this.target)[which].getSecond()).run();
                break;
            case 0: {
                ((BarcodeDetailsActivity) this.target).finishAndRemoveTask();
                break;
            }
        }
    }
}
