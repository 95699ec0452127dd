package app.barcode.handlers;

import android.content.DialogInterface;

import app.adapter.DialogAction;

import com.atharok.colorpicker.ColorPicker;
import com.canhub.cropper.CropImageActivity;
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
            default: {
                int marker = CropImageActivity.M0;
                ((O7.l_2) this.target).h(i == 0 ? b2.s_2.CAMERA : b2.s_2.GALLERY);
                break;
            }
            case 3: {
                a2.c_2 dialog = (a2.c_2) this.target;
                P7.h_2.e("this$0", dialog);
                ((O7.p_2) dialog.f).g(((ColorPicker) dialog.h).getColor(), ((ColorPicker) dialog.h).getHexColorARGB());
                break;
            }
            // The clicked index selects an array element, so it must be below the array's length.
            case 2:
                ((DialogAction) ((B7.k_2[]) this.target)[i].Z).execute();
                break;
            case 1:
                ((DialogAction) ((B7.f_2[]) this.target)[i].Y).execute();
                break;
            case 0: {
                int marker = BarcodeDetailsActivity.MARKER;
                ((BarcodeDetailsActivity) this.target).finishAndRemoveTask();
                break;
            }
        }
    }
}
