/*
 * Lets the user reorder the launcher shortcuts by dragging cards up and down. The list starts as
 * the ShortcutManager's current shortcuts, or its known entries when none exist yet. The adapter's
 * items list is the single copy of the order: onMove changes it step by step, and clearView hands
 * a snapshot of it to ShortcutManager.publishShortcuts in a lifecycle-scoped coroutine.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.barcode.databinding.ActivityShortcutsBinding;
import app.barcode.ui.ViewBindingFactory;
import app.scan2.ShortcutManager;

import com.norrolia.barcodescanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The launcher shortcuts in their published order. Dragging a card changes the order, which is
 * published again when the card is dropped; the launcher shows the first ones when it has little
 * room.
 */
public final class ShortcutsActivity extends AppCompatActivity {
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 11));
    /** Mode 2: the shortcut cards; its items list is the order shown and published. */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(2);

    public final ActivityShortcutsBinding getBinding() {
        return (ActivityShortcutsBinding) this.binding.getValue();
    }

    private ShortcutManager shortcutManager() {
        // Resolved from the activity's Koin scope on every call rather than cached.
        return (ShortcutManager) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ShortcutManager.class), null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShortcutsBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.shortcuts_title);
        List shortcuts = shortcutManager().getShortcuts();
        // Before the defaults were ever published the list is empty; the known shortcuts are then
        // shown in their default order.
        if (shortcuts.isEmpty()) {
            shortcuts = new ArrayList(shortcutManager().publisher.entries().values());
        }
        // Filled once, before the adapter is attached, so the first layout already shows the whole
        // list.
        this.adapter.items.addAll(shortcuts);
        RecyclerView listView = binding.listView;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(this.adapter);
        // Drag is allowed up and down only; zero swipe directions disable swiping.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // A holder that is being removed or is unbound reports NO_POSITION. Returning
                // false then skips that step without touching the list.
                int from = viewHolder.getBindingAdapterPosition();
                int to = target.getBindingAdapterPosition();
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false;
                }
                // ItemTouchHelper reports a drag as steps onto the card being passed, so each swap
                // moves the dragged card one place. Dragging A down two places in A, B, C swaps 0
                // with 1, then 1 with 2, giving B, C, A.
                Collections.swap(adapter.items, from, to);
                adapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // No swipe direction is enabled.
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs when the touch interaction on a card ends. The order is published then, not
                // after every single step of the drag.
                super.clearView(recyclerView, viewHolder);
                publishShortcuts();
            }
        }).attachToRecyclerView(listView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Publishes the shown order; the list is copied so later drags do not change it midway. */
    private void publishShortcuts() {
        ShortcutManager manager = shortcutManager();
        List shortcuts = new ArrayList(this.adapter.items);
        // Started in the lifecycle scope, so the publish is cancelled if the activity is destroyed
        // before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> manager.publishShortcuts(shortcuts, (Continuation) continuation));
    }
}
