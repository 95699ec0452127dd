/*
 * Undoes a multi-delete from a snackbar action. invoke takes the clicked view, picks the screen's
 * view model by kind, and launches a coroutine in that view model's scope that writes the removed
 * items back. The owner and payload are fixed at construction and reused on every call, so a
 * second tap submits the same list again. Each call returns Unit at once, and the write finishes
 * asynchronously.
 */
package app.barcode.handlers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.barcode.interactor.InsertBarcodesCoroutine;
import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.InsertCustomUrlsCoroutine;
import app.barcode.interactor.SaveBanksCoroutine;
import app.history.HistoryFragment;

import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Undo action of a multi-delete snackbar; kind picks the list: 0 banks, 1 custom URLs, any
 * other value history barcodes.
 */
public final class ActionCallback implements Function1 {

    /**
     * Screen that issued the delete. It is cast to BankListActivity, CustomSearchUrlListActivity
     * or HistoryFragment according to kind, so a mismatch throws ClassCastException on tap.
     */
    public final Object owner;
    /**
     * List of removed items, captured before deletion and handed unchanged to the insert
     * coroutine.
     */
    public final Object payload;

    public final int kind;

    public ActionCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object clicked) {
        Object payload = this.payload;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        // clicked must be a non-null View, owner the matching screen, and payload the list to act on.
        switch (this.kind) {
            case 0: {
                View view = (View) clicked;
                Intrinsics.checkNotNullParameter(view, "it");
                BankListViewModel viewModel = ((BankListActivity) owner).getViewModel();
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(list, "banks");
                // Launching in the view model scope ties the restore to the view model's lifetime,
                // so it is cancelled only when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBanksCoroutine(viewModel, list, null));
                return unit;
            }
            case 1: {
                View view = (View) clicked;
                Intrinsics.checkNotNullParameter(view, "it");
                CustomSearchUrlViewModel viewModel = ((CustomSearchUrlListActivity) owner).getViewModel();
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(list, "customUrls");
                // Same pattern as the bank case: custom URLs are inserted again through their own
                // view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertCustomUrlsCoroutine(viewModel, list, null));
                return unit;
            }
            default: {
                View view = (View) clicked;
                Intrinsics.checkNotNullParameter(view, "it");
                HistoryFragment historyFragment = (HistoryFragment) owner;
                HistoryViewModel viewModel = historyFragment.getViewModel();
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(list, "barcodes");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertBarcodesCoroutine(viewModel, list, null));
                return unit;
            }
        }
    }
}
