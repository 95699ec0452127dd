package app.barcode.handlers;

import android.content.DialogInterface;

import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;

/**
 * Kind decides how target is cast, so a target of the wrong type throws ClassCastException on
 * click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public final int kind;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // The clicked index selects an array element, so it must be below the array's length.
            case 2:
                ((app.adapter.ItemCategory) ((kotlin.Triple[]) this.target)[i].getThird()).run();
                break;
            case 1:
                ((app.adapter.ItemCategory) ((kotlin.Pair[]) this.target)[i].getSecond()).run();
                break;
            case 0: {
                ((BarcodeDetailsActivity) this.target).finishAndRemoveTask();
                break;
            }
        }
    }
}
