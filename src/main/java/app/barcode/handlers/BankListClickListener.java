/*
 * Handles the positive button of the bank-list dialogs. Kind 0 clears every bank, and any other
 * kind deletes the currently selected banks and offers an Undo snackbar that restores them. Both
 * paths run their database work as coroutines in the bank-list view model's scope, and the dialog
 * and button index are ignored.
 */
package app.barcode.handlers;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.ClearBanksCoroutine;
import app.barcode.interactor.DeleteBanksCoroutine;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BankListClickListener implements DialogInterface.OnClickListener {

    public final BankListActivity activity;

    public final int kind;

    public BankListClickListener(BankListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BankListActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                BankListViewModel viewModel = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearBanksCoroutine(viewModel, null));
                break;
            }
            default: {
                // toList fixes the set to delete in a new list. That same list object goes to the
                // delete coroutine and to the Undo callback, so later selection changes cannot
                // alter what Undo restores.
                List banks = CollectionsKt.toList((Iterable) activity.getSelectedBanks());
                BankListViewModel viewModel = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBanksCoroutine(viewModel, banks, null));
                String message = activity.getString(R.string.deleted_title);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                String actionText = activity.getString(R.string.action_undo);
                Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
                // Kind 0 makes the Undo action save the deleted banks back through
                // SaveBanksCoroutine.
                activity.showSnackbar(message, actionText, new ActionCallback(activity, 0, banks), null);
                break;
            }
        }
    }
}
