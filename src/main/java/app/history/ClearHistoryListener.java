package app.history;

import android.content.DialogInterface;

import androidx.lifecycle.Z_2;

import collections.IterableHelpers;

import coroutines.CoroutineLauncher;

import app.barcode.handlers.ActionCallback;

import viewmodel.DeleteAllCoroutine;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.SaveBarcodesCoroutine;

import java.util.List;

/**
 * Dialog button handler. Kind 0 acts on the whole history; any other value acts on the current
 * selection.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HistoryFragment fragment;

    public ClearHistoryListener(HistoryFragment historyFragment, int i) {
        this.kind = i;
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                HistoryViewModel viewModel = this.fragment.getViewModel();
                CoroutineLauncher.launch(Z_2.i(viewModel), null, new DeleteAllCoroutine(viewModel, null), 3);
                break;
            default:
                HistoryFragment historyFragment2 = this.fragment;
                // The same list is handed to the coroutine and to the snackbar action below, so
                // both see the same entries.
                List selected = IterableHelpers.toList((Iterable) historyFragment2.getHistoryList());
                HistoryViewModel viewModel2 = historyFragment2.getViewModel();
                CoroutineLauncher.launch(Z_2.i(viewModel2), null, new SaveBarcodesCoroutine(viewModel2, selected, null), 3);
                String message = historyFragment2.getString(2131887076);
                String actionText = historyFragment2.getString(2131886233);
                // The snackbar action receives those same selected entries.
                historyFragment2.showConfirmDialog(message, actionText, new ActionCallback(historyFragment2, 3, selected));
                break;
        }
    }
}
