/*
 * Rebuilds parts of a BarcodeAnalysisFragment's action list whenever observed data arrives, with
 * kind choosing which part. Kind 0 takes a list of CustomUrl and replaces the fragment's
 * custom-search action with one built from that list. Any other kind takes a stored Barcode or
 * null and swaps between the save-to-history and remove-from-history actions. Both paths edit the
 * fragment's shared actionItems list and action fields, then point actionAdapter.items at that
 * list and notify the adapter so the buttons redraw.
 */
package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import app.adapter.ItemData;

import app.adapter.MultiTypeAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionsUpdateCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 handles the custom URL list, and every other value handles
     * the history state.
     */
    public final int kind;
    public final Barcode barcode;
    public final BarcodeAnalysisFragment fragment;

    public ActionsUpdateCallback(BarcodeAnalysisFragment barcodeAnalysisFragment, Barcode barcode, int kind) {
        this.kind = kind;
        this.fragment = barcodeAnalysisFragment;
        this.barcode = barcode;
    }

    /**
     * The argument's runtime type must match kind, a List of CustomUrl for 0 and a Barcode or null
     * otherwise, or the cast throws; both branches return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        ItemData itemData;
        switch (this.kind) {
            case 0: {
                List customUrls = (List) value;
                // The previous custom-search button is taken out first, so each emission of the
                // custom URLs leaves at most one in the list.
                BarcodeAnalysisFragment previousHost = this.fragment;
                if (previousHost.customSearchAction != null) {
                    previousHost.actionItems.remove(previousHost.customSearchAction);
                    previousHost.customSearchAction = null;
                    previousHost.actionAdapter.notifyDataSetChanged();
                }
                // With an empty list the callback only removes the old button and adds none.
                if (!customUrls.isEmpty()) {
                    Iterable iterable = (Iterable) customUrls;
                    // Pre-sizes the list to the input's size, falling back to 10 when the iterable
                    // is not a Collection.
                    Collection labeledActions = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        CustomUrl customUrl = (CustomUrl) it.next();
                        BarcodeAnalysisFragment host = this.fragment;
                        // Each label formats a string resource with the URL's name, and each
                        // listener opens the URL filled in with the barcode's contents.
                        String label = host.getString(2131886120, customUrl.getName());
                        String urlWithContents = customUrl.getUrlWithContents(this.barcode.getContents());
                        labeledActions.add(new Pair(label, host.createUrlListener(urlWithContents)));
                    }
                    // ResultActionTask receives the label and listener pairs as an array.
                    Pair[] labeledActionArray = (Pair[]) labeledActions.toArray(new Pair[0]);
                    BarcodeAnalysisFragment host = this.fragment;
                    // The new item is kept in customSearchAction so that the next emission can
                    // find it and remove it.
                    host.customSearchAction = new ItemData(2131886402, 2131230893, new ResultActionTask(host, 0, labeledActionArray));
                    host.addAction(host.customSearchAction);
                    MultiTypeAdapter adapter = host.actionAdapter;
                    ArrayList actionItems = host.actionItems;
                    // Points the adapter at the fragment's actionItems before notifying, so it
                    // shows the list that was just edited.
                    adapter.items = actionItems;
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            default: {
                Barcode savedBarcode = (Barcode) value;
                BarcodeAnalysisFragment host = this.fragment;
                // Both history buttons are removed first, and exactly one is added back below, so
                // repeated emissions never stack them.
                ItemData saveToHistoryAction = host.saveToHistoryAction;
                ArrayList actionItems = host.actionItems;
                if (saveToHistoryAction != null) {
                    actionItems.remove(saveToHistoryAction);
                }
                ItemData removeFromHistoryAction = host.removeFromHistoryAction;
                if (removeFromHistoryAction != null) {
                    actionItems.remove(removeFromHistoryAction);
                }
                // A non-null Barcode means the barcode is stored, so the remove button is shown;
                // null shows the save button.
                if (savedBarcode != null) {
                    // Each ItemData is created once and reused on later emissions, and it captures
                    // this.barcode, not savedBarcode.
                    if (host.removeFromHistoryAction == null) {
                        host.removeFromHistoryAction = new ItemData(2131886664, 2131230869, new FragmentAction(host, this.barcode, 1));
                    }
                    itemData = host.removeFromHistoryAction;
                    if (itemData != null) {
                        host.addAction(itemData);
                    }
                } else {
                    if (host.saveToHistoryAction == null) {
                        host.saveToHistoryAction = new ItemData(2131886661, 2131230859, new FragmentAction(host, this.barcode, 0));
                    }
                    itemData = host.saveToHistoryAction;
                    if (itemData != null) {
                        host.addAction(itemData);
                    }
                }
                MultiTypeAdapter adapter = host.actionAdapter;
                adapter.items = actionItems;
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
