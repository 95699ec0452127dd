package app.barcode.handlers;

import Z7.y_2;

import android.content.DialogInterface;

import androidx.lifecycle.Z_2;

import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.ClearBanksCoroutine;
import app.barcode.interactor.DeleteBanksCoroutine;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;

import java.util.List;

/**
 * Dialog button handler. Kind 0 clears all banks, and any other kind deletes the banks currently
 * selected.
 */
public final class BankListClickListener implements DialogInterface.OnClickListener {

    public final BankListActivity activity;

    public final int kind;

    public BankListClickListener(BankListActivity bankListActivity, int i) {
        this.kind = i;
        this.activity = bankListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BankListActivity activity = this.activity;
        // The clicked button index is ignored, so only kind decides what happens.
        switch (this.kind) {
            case 0: {
                int marker = BankListActivity.MARKER;
                BankListViewModel viewModel = activity.getViewModel();
                y_2.p(Z_2.i(viewModel), null, new ClearBanksCoroutine(viewModel, null), 3);
                break;
            }
            default: {
                int marker = BankListActivity.MARKER;
                // The same list goes to the delete and to the snackbar action (ActionCallback kind
                // 0), which saves exactly those banks again.
                List banks = C7.k_2.f0((Iterable) activity.getSelectedBanks());
                BankListViewModel viewModel = activity.getViewModel();
                y_2.p(Z_2.i(viewModel), null, new DeleteBanksCoroutine(viewModel, banks, null), 3);
                String string = activity.getString(R.string.deleted_title);
                P7.h_2.d("getString(...)", string);
                String string2 = activity.getString(R.string.delete);
                P7.h_2.d("getString(...)", string2);
                activity.showSnackbar(string, string2, new ActionCallback(activity, 0, banks), null);
                break;
            }
        }
    }
}
