/*
 * Callback used as a LiveData observer target through CallbackObserver, with behaviour picked by
 * kind. Kind 0 takes a barcodes list: it rebuilds the adapter, clears the selection, caches the
 * list and toggles the empty view. Kind 1 reports the result of the document-load task. Other
 * kinds report the result of an export and clear the selection on success. Loading states do
 * nothing. A state that is not Loading, Success or Error throws NoWhenBranchMatchedException.
 */
package app.history;

import app.list.MultiItemAdapter;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import items.HistoryEntry;

import app.barcode.state.ErrorState;
import app.barcode.state.LoadingState;
import app.barcode.state.ResultState;
import app.barcode.state.SuccessState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryResultHandler implements Function1 {
    public final int kind;
    public final HistoryFragment fragment;

    public HistoryResultHandler(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.kind;
        HistoryFragment historyFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) it;
                // The old selection is cleared because the entries it referred to are being
                // replaced.
                historyFragment.getHistoryList().clear();
                // Cached so that an export with an empty selection writes this whole list.
                historyFragment.cachedBarcodes = list;
                MultiItemAdapter multiItemAdapter = historyFragment.historyAdapter;
                Iterable iterable = list;
                // collectionSizeOrDefault gives the list's size, or 10 if the iterable is not a
                // Collection, as the initial capacity.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Barcode barcode : (Iterable<Barcode>) iterable) {
                    arrayList.add(new HistoryEntry(barcode));
                }
                // The whole list is swapped at once, so every row is rebound with
                // notifyDataSetChanged and no diff is done.
                multiItemAdapter.items = arrayList;
                multiItemAdapter.notifyDataSetChanged();
                // Show the empty text or the list, depending on whether there is any history
                if (list.isEmpty()) {
                    // Exactly one of the two views is shown.
                    historyFragment.binding.emptyTextView.setVisibility(View.VISIBLE);
                    historyFragment.binding.recyclerView.setVisibility(View.GONE);
                } else {
                    historyFragment.binding.emptyTextView.setVisibility(View.GONE);
                    historyFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 1:
                ResultState state = (ResultState) it;
                if (state instanceof LoadingState) {
                } else if (state instanceof SuccessState) {
                    // SuccessState carries a Boolean: true picks the success text, false picks the
                    // same text that ErrorState shows.
                    String message = ((Boolean) ((SuccessState) state).value).booleanValue() ? historyFragment.getString(2131887074) : historyFragment.getString(2131887073);
                    historyFragment.showMessage(message);
                } else {
                    if (!(state instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String message2 = historyFragment.getString(2131887073);
                    historyFragment.showMessage(message2);
                }
                return Unit.INSTANCE;
            default:
                ResultState state2 = (ResultState) it;
                if (state2 instanceof LoadingState) {
                } else if (state2 instanceof SuccessState) {
                    // As in kind 1, a false value and an ErrorState show the same failure message.
                    String message3 = ((Boolean) ((SuccessState) state2).value).booleanValue() ? historyFragment.getString(2131887072) : historyFragment.getString(2131887071);
                    historyFragment.showMessage(message3);
                    // Drop the current selection after a successful operation
                    if (!historyFragment.getHistoryList().isEmpty()) {
                        historyFragment.getHistoryList().clear();
                        MultiItemAdapter multiItemAdapter2 = historyFragment.historyAdapter;
                        Iterator it2 = multiItemAdapter2.items.iterator();
                        while (it2.hasNext()) {
                            ((HistoryEntry) it2.next()).selected = false;
                        }
                        multiItemAdapter2.notifyDataSetChanged();
                    }
                } else {
                    if (!(state2 instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String message4 = historyFragment.getString(2131887071);
                    historyFragment.showMessage(message4);
                }
                return Unit.INSTANCE;
        }
    }
}
