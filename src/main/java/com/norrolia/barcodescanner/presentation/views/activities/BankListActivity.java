/*
 * Lists the saved banks from the view model's live data and lets the user pick, select or delete
 * them. An observer registered in onCreate reacts to each new list. The selection lives in a
 * separate list of Bank objects that taps, long presses and the menu all read, while each BankItem
 * carries its own selected flag that toggleSelection keeps in step with that list. A swipe deletes
 * through a coroutine in the view model's scope and then offers Undo in a snackbar.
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

import app.barcode.databinding.ActivityBankListBinding;
import app.barcode.handlers.BankListClickListener;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.DependencyProvider;
import app.barcode.handlers.ResultDispatcher;
import app.barcode.handlers.ValueFactory;
import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.DeleteBankCoroutine;
import app.barcode.interactor.ViewActionHandler;
import app.barcode.ui.ClickRouter;
import app.barcode.ui.ForegroundCallback;
import app.barcode.ui.ForegroundTouchCallback;
import app.barcode.ui.ViewBindingFactory;
import app.list.MultiItemAdapter;
import app.list.banks.BankItem;
import app.list.banks.BankListener;
import app.list.banks.BankViewHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.bank.Bank;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The saved banks. Opened by the bank-transfer form for a result: a tap returns the bank to the
 * form. A long press starts a selection (a tap then toggles rows), which the menu deletes, with
 * Undo; the menu also deletes all banks. A swipe deletes one bank, with Undo.
 */
public final class BankListActivity extends AppCompatActivity implements BankListener, ForegroundCallback {
    /** Extra of the result intent: the picked Bank (Serializable). */
    public static final String BANK_KEY = "bankKey";

    /**
     * onSwiped looks up adapter.items by the swiped position and onPrepareOptionsMenu checks
     * whether it is empty, so this list must hold the rows in the order they are shown.
     */
    public final MultiItemAdapter adapter = new MultiItemAdapter(this);
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 2));
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 0));
    /**
     * The selected banks. ResultDispatcher kind 0 empties it when a new list arrives.
     */
    private final Lazy selectedBanks = LazyKt.lazy(new ValueFactory(0));

    public final ActivityBankListBinding getBinding() {
        return (ActivityBankListBinding) this.binding.getValue();
    }

    public final BankListViewModel getViewModel() {
        return (BankListViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the selection list, not the adapter's rows; getSelectedBanks hands back the same
     * list under a second name.
     */
    public final List getItems() {
        return (List) this.selectedBanks.getValue();
    }

    public final List getSelectedBanks() {
        return getItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBankListBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.bank_list_title);
        RecyclerView listView = binding.listView;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(this.adapter);
        // Only swipes towards START are handled, and the callback reports back through this
        // activity as ForegroundCallback, so canDropOver, getForegroundView and onSwiped below
        // serve it.
        new ItemTouchHelper(new ForegroundTouchCallback(this, 0, ItemTouchHelper.START)).attachToRecyclerView(listView);
        // With the activity as lifecycle owner, LiveData delivers lists only while the activity is
        // at least started and drops the observer when it is destroyed.
        getViewModel().banks.observe(this, new CallbackObserver(0, new ResultDispatcher(this, 0)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bank_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateMenu. Delete-selection shows only while a bank is
        // selected and delete-all only while the adapter has rows, so an empty list shows neither.
        menu.findItem(R.id.menu_bank_list_delete_selection).setVisible(!getItems().isEmpty());
        menu.findItem(R.id.menu_bank_list_delete_all).setVisible(!this.adapter.items.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The second argument is handed to BankListClickListener: the selection passes 1 and
        // delete-all passes 0.
        if (id == R.id.menu_bank_list_delete_selection) {
            showConfirmDialog(R.string.bank_delete_selection_confirm, 1);
            return true;
        }
        if (id == R.id.menu_bank_list_delete_all) {
            showConfirmDialog(R.string.bank_delete_all_confirm, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancel has a null listener, so it only closes the dialog; only the delete button reaches
     * BankListClickListener.
     */
    private void showConfirmDialog(int messageRes, int kind) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(messageRes)
                .setPositiveButton(R.string.action_delete, new BankListClickListener(this, kind))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /**
     * A snackbar over the list; the action runs onAction with the clicked view.
     */
    public final void showSnackbar(String text, String actionText, Function1 onAction, View anchor) {
        // LENGTH_LONG over the binding's root. With an anchor the snackbar sits above that view; a
        // null anchor, as the swipe path passes, keeps the default placement.
        Snackbar snackbar = Snackbar.make(getBinding().getRoot(), text, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, new ClickRouter(onAction, 1));
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }

    @Override
    public void onBankClick(BankItem item, int position) {
        // While any bank is selected a tap only toggles its row, so picking a bank for the form
        // works only with an empty selection.
        if (!getItems().isEmpty()) {
            toggleSelection(item, position);
            return;
        }
        // The bank goes back under BANK_KEY with RESULT_OK. Leaving by the up arrow or Back sets
        // no result, so the caller sees RESULT_CANCELED and no extra.
        Intent data = new Intent();
        data.putExtra(BANK_KEY, item.bank);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBankLongClick(BankItem item, int position) {
        toggleSelection(item, position);
    }

    private void toggleSelection(BankItem item, int position) {
        // The item's flag and the list membership flip together, so the row's look and the menu
        // agree. List.remove relies on Bank.equals and drops the first bank equal in all three
        // fields.
        item.selected = !item.selected;
        if (item.selected) {
            getItems().add(item.bank);
        } else {
            getItems().remove(item.bank);
        }
        // Redraws only this row with its new state, then invalidateMenu reruns
        // onPrepareOptionsMenu so that delete-selection appears or hides.
        this.adapter.notifyItemChanged(position);
        invalidateMenu();
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Returning false refuses every drop target, so no row accepts another dragged over it.
        return false;
    }

    @Override
    public View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        // Hands back the row's foreground card; the cast requires every row's holder to be a
        // BankViewHolder.
        return ((BankViewHolder) viewHolder).binding.foregroundCardView;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
        // The bank is read by position before the deletion starts, so the snackbar text and the
        // undo still hold it after the row leaves the list.
        Bank bank = ((BankItem) this.adapter.items.get(position)).bank;
        BankListViewModel viewModel = getViewModel();
        // launch returns at once. The delete runs in the view model's scope, so a rotation does
        // not cancel it; it is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBankCoroutine(viewModel, bank, null));
        // The undo (ViewActionHandler kind 1) saves the same bank again.
        showSnackbar(getString(R.string.bank_deleted, bank.getName()), getString(R.string.action_undo), new ViewActionHandler(this, 1, bank), null);
    }
}
