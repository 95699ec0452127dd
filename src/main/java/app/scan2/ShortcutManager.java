package app.scan2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.barcode.encoder.FieldComparator;
import checks.Checks;
import collections.Lists;
import collections.Overflows;
import contracts.ShortcutContract;
import core.Unit;
import coroutines.Continuation;
import entries.ShortcutEntry;
import publishers.ShortcutPublisher;
import shortcuts.ShortcutRecord;
import shortcuts.ShortcutUtils;

public final class ShortcutManager implements ShortcutContract {
    public final ShortcutPublisher publisher;

    public ShortcutManager(ShortcutPublisher shortcutPublisher) {
        this.publisher = shortcutPublisher;
    }

    @Override // contracts.ShortcutContract
    public final List getShortcuts() {
        ShortcutPublisher shortcutPublisher = this.publisher;
        // Records are sorted first, so the returned entries follow the comparator's order, not the
        // query order.
        Iterable iterable = (Iterable) Lists.sortedWith(ShortcutUtils.queryShortcuts(shortcutPublisher.context), new FieldComparator(6));
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ShortcutRecord shortcutRecord = (ShortcutRecord) it.next();
            ShortcutEntry shortcutEntry = (ShortcutEntry) shortcutPublisher.entries().get(shortcutRecord.key);
            // Records whose key has no known entry are dropped, so the result can be shorter than
            // the query.
            if (shortcutEntry != null) {
                arrayList.add(shortcutEntry);
            }
        }
        return arrayList;
    }

    @Override // contracts.ShortcutContract
    public final Object publishShortcuts(List list, Continuation continuation) {
        ShortcutPublisher shortcutPublisher = this.publisher;
        shortcutPublisher.getClass();
        Checks.checkParam("shortcuts", list);
        // All existing shortcuts are removed first, so the list fully replaces them; an empty list
        // leaves none.
        ShortcutUtils.clearShortcuts(shortcutPublisher.context);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // Guards the int position against wrapping negative after Integer.MAX_VALUE elements.
            if (i < 0) {
                Overflows.throwIndexOverflow();
                throw null;
            }
            // Each entry is published with its position in the list as its index.
            shortcutPublisher.publish(i, (ShortcutEntry) obj);
            i = i2;
        }
        return Unit.INSTANCE;
    }

    @Override // contracts.ShortcutContract
    public final Object initDefaultShortcuts(Continuation continuation) {
        ShortcutPublisher shortcutPublisher = this.publisher;
        Context context = shortcutPublisher.context;
        ArrayList queryShortcuts = ShortcutUtils.queryShortcuts(context);
        // Defaults are rebuilt only when there are no shortcuts or their count differs from the
        // known entries; otherwise nothing changes.
        if (queryShortcuts.isEmpty() || queryShortcuts.size() != shortcutPublisher.entries().size()) {
            ShortcutUtils.clearShortcuts(context);
            // Indexes 0 to 4 fix the default order: scan, scan from image, history, create, create
            // from clipboard.
            shortcutPublisher.publish(0, (ShortcutEntry) shortcutPublisher.entries().get("scan"));
            shortcutPublisher.publish(1, (ShortcutEntry) shortcutPublisher.entries().get("scanFromImage"));
            shortcutPublisher.publish(2, (ShortcutEntry) shortcutPublisher.entries().get("history"));
            shortcutPublisher.publish(3, (ShortcutEntry) shortcutPublisher.entries().get("create"));
            shortcutPublisher.publish(4, (ShortcutEntry) shortcutPublisher.entries().get("createFromClipboard"));
        }
        return Unit.INSTANCE;
    }
}
