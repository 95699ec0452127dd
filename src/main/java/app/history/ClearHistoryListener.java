/*
 * Handles a confirmation dialog's click by deleting history through the fragment's view model,
 * with the path picked by the kind given at construction. Kind 0 launches a coroutine that removes
 * every barcode. Any other kind deletes the fragment's current selection, then shows a snackbar
 * whose action gets the same snapshot of deleted items.
 */
package app.history;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.barcode.handlers.ActionCallback;

import app.barcode.interactor.DeleteAllCoroutine;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.DeleteBarcodesCoroutine;

import java.util.List;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    /**
     * 0 clears the whole history; any other value deletes only the selected entries.
     */
    public final int kind;
    public final HistoryFragment fragment;

    public ClearHistoryListener(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                HistoryViewModel viewModel = this.fragment.getViewModel();
                // The coroutine runs in the view model's scope, so the deletion is not tied to the
                // dialog that started it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllCoroutine(viewModel, null));
                break;
            default:
                HistoryFragment historyFragment = this.fragment;
                // toList copies the selection first, so the coroutine and the snackbar action see
                // the same items even if the fragment's live selection list is cleared or changed
                // afterwards.
                List selected = CollectionsKt.toList(historyFragment.getHistoryList());
                HistoryViewModel viewModel2 = historyFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBarcodesCoroutine(viewModel2, selected, null));
                String message = historyFragment.getString(2131887076);
                String actionText = historyFragment.getString(2131886233);
                historyFragment.showConfirmDialog(message, actionText, new ActionCallback(historyFragment, 3, selected));
                break;
        }
    }
}
