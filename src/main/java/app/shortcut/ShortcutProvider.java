/*
 * Turns ShortcutSpec entries into dynamic launcher shortcuts. entries() exposes the known specs,
 * built by ValueFactory on first use, and publish() adds one spec with a given rank. Each publish
 * call adds a single shortcut, so a set of shortcuts is published one spec at a time.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.barcode.handlers.ValueFactory;
import app.shortcuts.ShortcutSpec;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Publishes launcher shortcuts through ShortcutManagerCompat. The known shortcuts come from
 * ValueFactory kind 13, keyed by id.
 */
public final class ShortcutProvider {
    public final Context context;
    /**
     * The map is built on the first entries() call and reused afterwards. Kotlin's default lazy is
     * synchronized, so concurrent first calls still build it once.
     */
    private final Lazy entries = LazyKt.lazy(new ValueFactory(13));

    public ShortcutProvider(Context context) {
        this.context = context;
    }

    /** The known shortcuts by id, in their default order. */
    public final Map entries() {
        return (Map) this.entries.getValue();
    }

    /** Adds one dynamic shortcut; rank orders it among the others (0 comes first). */
    public final void publish(int rank, ShortcutSpec shortcut) {
        // The intent names the target activity explicitly and carries the spec's action, so that
        // activity can tell which shortcut started it.
        Intent intent = new Intent(this.context, shortcut.activity);
        intent.setAction(shortcut.action);
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task and drops whatever the app
        // had open, since a shortcut starts from the launcher, outside the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(this.context, shortcut.id)
                .setShortLabel(this.context.getString(shortcut.titleRes))
                .setIcon(IconCompat.createWithResource(this.context, shortcut.shortcutIconRes))
                .setIntent(intent)
                .setRank(rank)
                .build();
        // A shortcut whose id is already published is updated instead of duplicated; other dynamic
        // shortcuts stay as they are.
        ShortcutManagerCompat.addDynamicShortcuts(this.context, Collections.singletonList(info));
    }
}
