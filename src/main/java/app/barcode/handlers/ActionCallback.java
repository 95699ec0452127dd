package app.barcode.handlers;

import Z7.y_2;

import android.view.View;

import androidx.lifecycle.Z_2;

import app.barcode.interactor.ClearBarcodesCoroutine;
import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.ReplaceCustomUrlsCoroutine;
import app.barcode.interactor.SaveBanksCoroutine;
import app.history.HistoryFragment;

import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;

import j8.F_2;

import java.io.IOException;
import java.util.List;

/**
 * Serves both as a one-argument callback and as a j8 call listener. Kind only steers h, while i
 * and l always treat payload as a Z7.f_2.
 */
public final class ActionCallback implements O7.l_2, j8.j_2 {

    public final Object owner;
    public final Object payload;

    public final int kind;

    public ActionCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj2;
        this.owner = obj;
    }

    @Override // j8.j_2
    public void i(j8.i call, F_2 response) {
        ((Z7.f_2) payload).e(response);
    }

    @Override // j8.j_2
    public void l(j8.i call, IOException iOException) {
        // When the call has v0 set, the failure is dropped and payload receives nothing.
        if (((n8.h_2) call).v0) {
            return;
        }
        ((Z7.f_2) payload).e(s8.l_2.i(iOException));
    }

    @Override // O7.l_2
    public final Object h(Object obj) {
        Object payload = this.payload;
        B7.m_2 unit = B7.m_2.a;
        Object owner = this.owner;
        // In kinds 0 and 1 and the default, obj must be a non-null View, owner the matching
        // screen, and payload the list to act on.
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                P7.h_2.e("it", view);
                int marker = BankListActivity.MARKER;
                BankListViewModel viewModel = ((BankListActivity) owner).getViewModel();
                List list = (List) payload;
                P7.h_2.e("banks", list);
                // Saves the banks it is given. BankListClickListener passes the ones it has just
                // deleted.
                y_2.p(Z_2.i(viewModel), null, new SaveBanksCoroutine(viewModel, list, null), 3);
                return unit;
            }
            case 1: {
                View view = (View) obj;
                P7.h_2.e("it", view);
                int marker = CustomSearchUrlListActivity.MARKER;
                CustomSearchUrlViewModel viewModel = ((CustomSearchUrlListActivity) owner).getViewModel();
                List list = (List) payload;
                P7.h_2.e("customUrls", list);
                y_2.p(Z_2.i(viewModel), null, new ReplaceCustomUrlsCoroutine(viewModel, list, null), 3);
                return unit;
            }
            // Here owner is the call itself and obj is not used.
            case 2:
                // Failures while cancelling the call are ignored.
                try {
                    ((n8.h_2) (j8.i) owner).cancel();
                } catch (Throwable ignored) {
                }
                return unit;
            default: {
                View view = (View) obj;
                P7.h_2.e("it", view);
                HistoryFragment historyFragment = (HistoryFragment) owner;
                HistoryViewModel viewModel = historyFragment.getViewModel();
                List list = (List) payload;
                P7.h_2.e("barcodes", list);
                y_2.p(Z_2.i(viewModel), null, new ClearBarcodesCoroutine(viewModel, list, null), 3);
                return unit;
            }
        }
    }
}
