/*
 * Lists the stored custom search URLs from the view model's LiveData and turns taps, long presses,
 * swipes and menu choices into edits, selections and deletions. Every delete is a coroutine
 * started in the view model's scope, followed by a snackbar whose Undo gets the very URLs that
 * were deleted. Selection state is held twice: in each item's selected flag and in the lazily
 * built list of selected CustomUrl values. toggleSelection keeps the two in step and re-runs menu
 * preparation so that the delete actions appear or hide.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.databinding.ActivityCustomSearchUrlListBinding;
import app.barcode.handlers.ActionCallback;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.DependencyProvider;
import app.barcode.handlers.ResultDispatcher;
import app.barcode.handlers.ValueFactory;
import app.barcode.interactor.ClearCustomUrlsCoroutine;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.DeleteCustomUrlCoroutine;
import app.barcode.interactor.DeleteCustomUrlsCoroutine;
import app.barcode.interactor.ViewActionHandler;
import app.barcode.ui.ClickRouter;
import app.barcode.ui.ForegroundCallback;
import app.barcode.ui.ForegroundTouchCallback;
import app.barcode.ui.ViewBindingFactory;
import app.list.MultiItemAdapter;
import app.list.urls.CustomUrlItem;
import app.list.urls.CustomUrlListener;
import app.list.urls.CustomUrlViewHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The user's custom search URLs, each offered as a search on the analysis screen. The menu adds
 * one (CustomSearchUrlCreatorActivity), deletes the selection with Undo, or deletes all; a tap
 * edits a URL, a long press starts a selection, and a swipe deletes one URL with Undo.
 */
public final class CustomSearchUrlListActivity extends AppCompatActivity implements CustomUrlListener, ForegroundCallback {
    /**
     * Takes this activity, which implements CustomUrlListener. Its items list is indexed by the
     * swipe position in onSwiped and decides whether delete-all is shown.
     */
    public final MultiItemAdapter adapter = new MultiItemAdapter(this);
    /**
     * Built on first use without locking, which holds because only main-thread activity callbacks
     * read it.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 8));
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 6));
    /**
     * The selected URLs. ResultDispatcher kind 3 empties it when a new list arrives.
     */
    private final Lazy selectedUrls = LazyKt.lazy(new ValueFactory(2));

    /**
     * The first call builds the binding, and onCreate makes that call before setContentView.
     */
    public final ActivityCustomSearchUrlListBinding getBinding() {
        return (ActivityCustomSearchUrlListBinding) this.binding.getValue();
    }

    public final CustomSearchUrlViewModel getViewModel() {
        return (CustomSearchUrlViewModel) this.viewModel.getValue();
    }

    public final List getItems() {
        return (List) this.selectedUrls.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomSearchUrlListBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.custom_url_list_title);
        RecyclerView listView = binding.listView;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(this.adapter);
        // The callback gets this activity, 0 and ItemTouchHelper.START. canDropOver below rejects
        // every drop, and onSwiped does the delete.
        new ItemTouchHelper(new ForegroundTouchCallback(this, 0, ItemTouchHelper.START)).attachToRecyclerView(listView);
        // This activity is the lifecycle owner, so list updates arrive only while it is at least
        // started and stop once it is destroyed.
        getViewModel().customUrls.observe(this, new CallbackObserver(3, new ResultDispatcher(this, 3)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_search_url_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again each time invalidateMenu is called. After the first long press the selection
        // has one URL, so delete-selection shows; after the last one is deselected it hides.
        // Delete-all depends on the adapter's items, not on the selection.
        menu.findItem(R.id.menu_custom_search_url_list_delete_selection).setVisible(!getItems().isEmpty());
        menu.findItem(R.id.menu_custom_search_url_list_delete_all).setVisible(!this.adapter.items.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_custom_search_url_list_add) {
            startActivity(new Intent(this, CustomSearchUrlCreatorActivity.class));
            return true;
        }
        if (id == R.id.menu_custom_search_url_list_delete_selection) {
            // deleteSelection runs only from the positive button. The null negative listener just
            // dismisses the dialog.
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.custom_url_delete_selection_confirm)
                    .setPositiveButton(R.string.action_delete, (dialog, which) -> deleteSelection())
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
            return true;
        }
        if (id == R.id.menu_custom_search_url_list_delete_all) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.custom_url_delete_all_confirm)
                    .setPositiveButton(R.string.action_delete, (dialog, which) -> launch(new ClearCustomUrlsCoroutine(getViewModel(), null)))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses default start, so the block is scheduled at once. It lives in the view model's scope,
     * so it outlives activity recreation and is cancelled only when the view model is cleared.
     */
    private void launch(Function2 block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * The same list goes to the delete and to the Undo (ActionCallback kind 1), which saves exactly
     * those URLs again.
     */
    private void deleteSelection() {
        // A snapshot, so the delete and its Undo keep the same URLs even after the live selection
        // list is emptied or changed.
        List customUrls = new ArrayList(getItems());
        launch(new DeleteCustomUrlsCoroutine(getViewModel(), customUrls, null));
        showSnackbar(getString(R.string.custom_url_selection_deleted), getString(R.string.action_undo), new ActionCallback(this, 1, customUrls));
    }

    private void showSnackbar(String text, String actionText, Function1 onAction) {
        // Anchored to the activity's root view and shown for the long duration. onAction is handed
        // to ClickRouter, which becomes the action's click listener.
        Snackbar snackbar = Snackbar.make(getBinding().getRoot(), text, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, new ClickRouter(onAction, 1));
        snackbar.show();
    }

    @Override
    public void onCustomUrlClick(CustomUrlItem item, int position) {
        // While at least one URL is selected, taps grow or shrink the selection instead of opening
        // the editor.
        if (!getItems().isEmpty()) {
            toggleSelection(item, position);
            return;
        }
        Intent intent = new Intent(this, CustomSearchUrlCreatorActivity.class);
        // The chosen CustomUrl travels as an extra under CUSTOM_URL_KEY.
        intent.putExtra(CustomSearchUrlCreatorActivity.CUSTOM_URL_KEY, item.customUrl);
        startActivity(intent);
    }

    @Override
    public void onCustomUrlLongClick(CustomUrlItem item, int position) {
        toggleSelection(item, position);
    }

    /**
     * Shared by tap-while-selecting and long press. The item's flag and the selected list must
     * change together, or the row highlight and the menu would disagree.
     */
    private void toggleSelection(CustomUrlItem item, int position) {
        item.selected = !item.selected;
        if (item.selected) {
            getItems().add(item.customUrl);
        } else {
            getItems().remove(item.customUrl);
        }
        // Redraws only the toggled row. invalidateMenu then re-runs onPrepareOptionsMenu so
        // delete-selection follows the new list size.
        this.adapter.notifyItemChanged(position);
        invalidateMenu();
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // No row can be dropped onto another, so the list is never reordered by dragging.
        return false;
    }

    @Override
    public View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        // The cast requires every row holder in this list to be a CustomUrlViewHolder.
        return ((CustomUrlViewHolder) viewHolder).binding.foregroundCardView;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes adapter.items directly, so every item must be a CustomUrlItem. The
        // URL's name fills the snackbar text.
        CustomUrl customUrl = ((CustomUrlItem) this.adapter.items.get(position)).customUrl;
        launch(new DeleteCustomUrlCoroutine(getViewModel(), customUrl, null));
        // The undo (ViewActionHandler kind 2) saves the same URL again.
        showSnackbar(getString(R.string.custom_url_deleted, customUrl.getName()), getString(R.string.action_undo), new ViewActionHandler(this, 2, customUrl));
    }
}
