/*
 * Implements the shortcut contract on top of the app's dynamic launcher shortcuts.
 * ShortcutProvider supplies the context, the known specs keyed by id, and the publish step.
 * getShortcuts reads the published shortcuts back, sorted, as specs. publishShortcuts replaces
 * them all with a given list in order, and initDefaultShortcuts restores a fixed set of five when
 * the published set looks incomplete. The two continuation-taking methods finish synchronously and
 * return Unit.
 */
package app.scan2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.barcode.encoder.FieldComparator;
import app.shortcut.ShortcutContract;
import app.shortcut.ShortcutProvider;
import app.shortcuts.ShortcutSpec;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutManager implements ShortcutContract {
    public final ShortcutProvider publisher;

    public ShortcutManager(ShortcutProvider shortcutPublisher) {
        this.publisher = shortcutPublisher;
    }

    @Override
    public final List getShortcuts() {
        ShortcutProvider shortcutPublisher = this.publisher;
        // sortedWith returns a new list ordered by FieldComparator(6), leaving the list from the
        // system untouched.
        Iterable iterable = CollectionsKt.sortedWith(ShortcutManagerCompat.getDynamicShortcuts(shortcutPublisher.context), new FieldComparator(6));
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ShortcutInfoCompat shortcutRecord = (ShortcutInfoCompat) it.next();
            ShortcutSpec shortcutEntry = (ShortcutSpec) shortcutPublisher.entries().get(shortcutRecord.getId());
            // Ids with no entry in the provider's map are dropped, so the result can be shorter
            // than the published list.
            if (shortcutEntry != null) {
                arrayList.add(shortcutEntry);
            }
        }
        return arrayList;
    }

    @Override
    public final Object publishShortcuts(List list, Continuation continuation) {
        ShortcutProvider shortcutPublisher = this.publisher;
        shortcutPublisher.getClass();
        Intrinsics.checkNotNullParameter(list, "shortcuts");
        // Everything is cleared first, so shortcuts missing from the list disappear, and each list
        // position becomes that shortcut's index in publish.
        ShortcutManagerCompat.removeAllDynamicShortcuts(shortcutPublisher.context);
        int index = 0;
        for (Object shortcut : list) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative past Integer.MAX_VALUE items;
            // throwIndexOverflow throws, so the throw null after it is not reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            shortcutPublisher.publish(index, (ShortcutSpec) shortcut);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object initDefaultShortcuts(Continuation continuation) {
        ShortcutProvider shortcutPublisher = this.publisher;
        Context context = shortcutPublisher.context;
        List queryShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context);
        // Defaults are rewritten when nothing is published or the count differs from the number of
        // known entries; a matching count keeps the current set even if its ids differ.
        if (queryShortcuts.isEmpty() || queryShortcuts.size() != shortcutPublisher.entries().size()) {
            ShortcutManagerCompat.removeAllDynamicShortcuts(context);
            // If an id is absent from the map, get returns null and that null is what publish
            // receives.
            shortcutPublisher.publish(0, (ShortcutSpec) shortcutPublisher.entries().get("scan"));
            shortcutPublisher.publish(1, (ShortcutSpec) shortcutPublisher.entries().get("scanFromImage"));
            shortcutPublisher.publish(2, (ShortcutSpec) shortcutPublisher.entries().get("history"));
            shortcutPublisher.publish(3, (ShortcutSpec) shortcutPublisher.entries().get("create"));
            shortcutPublisher.publish(4, (ShortcutSpec) shortcutPublisher.entries().get("createFromClipboard"));
        }
        return Unit.INSTANCE;
    }
}
