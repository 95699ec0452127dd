package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import app.adapter.ItemData;

import app.adapter.MultiTypeAdapter;

import collections.IterableExtensions;

import functions.ContentConverter;

import values.LabeledAction;

import values.UnitValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionsUpdateCallback implements ContentConverter {
    public final int kind;
    public final Barcode barcode;
    public final BarcodeAnalysisFragment fragment;

    public ActionsUpdateCallback(BarcodeAnalysisFragment barcodeAnalysisFragment, Barcode barcode, int i) {
        this.kind = i;
        this.fragment = barcodeAnalysisFragment;
        this.barcode = barcode;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemData itemData;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                if (!((Collection) list).isEmpty()) {
                    Iterable iterable = (Iterable) list;
                    Collection labeledActions = new ArrayList(IterableExtensions.collectionSizeOrDefault(iterable));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        CustomUrl customUrl = (CustomUrl) it.next();
                        BarcodeAnalysisFragment host = this.fragment;
                        String label = host.getString(2131886120, customUrl.getName());
                        String urlWithContents = customUrl.getUrlWithContents(this.barcode.getContents());
                        labeledActions.add(new LabeledAction(label, host.createOpenUrlListener(urlWithContents)));
                    }
                    LabeledAction[] labeledActionArray = (LabeledAction[]) labeledActions.toArray(new LabeledAction[0]);
                    BarcodeAnalysisFragment host = this.fragment;
                    host.addAction(new ItemData(2131886402, 2131230893, new ResultActionTask(host, 0, labeledActionArray)));
                    MultiTypeAdapter adapter = host.actionAdapter;
                    ArrayList actionItems = host.actionItems;
                    adapter.items = actionItems;
                    adapter.notifyDataSetChanged();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Barcode savedBarcode = (Barcode) obj;
                BarcodeAnalysisFragment host = this.fragment;
                ItemData secondAction = host.secondAction;
                ArrayList actionItems = host.actionItems;
                if (secondAction != null) {
                    actionItems.remove(secondAction);
                }
                ItemData firstAction = host.firstAction;
                if (firstAction != null) {
                    actionItems.remove(firstAction);
                }
                if (savedBarcode != null) {
                    if (host.firstAction == null) {
                        host.firstAction = new ItemData(2131886664, 2131230869, new FragmentAction(host, this.barcode, 1));
                    }
                    itemData = host.firstAction;
                    if (itemData != null) {
                        host.addAction(itemData);
                    }
                } else {
                    if (host.secondAction == null) {
                        host.secondAction = new ItemData(2131886661, 2131230859, new FragmentAction(host, this.barcode, 0));
                    }
                    itemData = host.secondAction;
                    if (itemData != null) {
                        host.addAction(itemData);
                    }
                }
                MultiTypeAdapter adapter = host.actionAdapter;
                adapter.items = actionItems;
                adapter.notifyDataSetChanged();
                return UnitValue.INSTANCE;
            }
        }
    }
}
