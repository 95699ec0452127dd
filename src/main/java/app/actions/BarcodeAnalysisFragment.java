/*
 * Shows a grid of action buttons for one scanned barcode analysis. showAnalysis clears the shared
 * actionItems list and calls the subclass's loadBarcodeData, which fills the list through
 * addAction and the build helpers. showAnalysis then hands that same list to actionAdapter,
 * attaches the adapter to the RecyclerView inflated by onCreateView, and observes the custom
 * search URLs and the stored Barcode row with the same scan date. The two view models resolve
 * lazily on first getValue. binding exists only between onCreateView and onDestroyView, so
 * showAnalysis must run inside that window.
 */
package app.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.adapter.ItemData;
import app.adapter.MultiTypeAdapter;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.DialogClickListener;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.BarcodeQueryTask;
import app.dialogs.IconArrayAdapter;

import app.base.BaseFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.R;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import listbinding.ActionListBinding;

import java.util.ArrayList;

public abstract class BarcodeAnalysisFragment extends BaseFragment<BarcodeAnalysis> {
    /**
     * Set in onCreateView and cleared in onDestroyView. showAnalysis checks it with checkNotNull,
     * so calling showAnalysis with no view throws.
     */
    public ActionListBinding binding;
    /**
     * Created once in the constructor and kept across views. showAnalysis points its items at
     * actionItems and attaches it to each new RecyclerView.
     */
    public final MultiTypeAdapter actionAdapter;
    /**
     * addAction appends to this list and showAnalysis clears it. The adapter is given this same
     * list object, so its contents are what the grid shows after notifyDataSetChanged.
     */
    public final ArrayList actionItems;
    /**
     * Resolved by ViewModelSupplier case 1 the first time getValue is called.
     */
    public final Lazy customSearchUrlViewModel;
    /**
     * Resolved by ViewModelSupplier case 0 the first time getValue is called.
     */
    public final Lazy historyViewModel;
    /**
     * The custom-search button now in the list, replaced (not added again) when the custom URLs
     * change or showAnalysis runs again.
     */
    public ItemData customSearchAction;
    public ItemData removeFromHistoryAction;
    /**
     * Holds the last dialog built by createChooserDialog. Each call overwrites it, so onDestroy
     * dismisses only the newest one.
     */
    public AlertDialog dialog;
    public ItemData saveToHistoryAction;

    /**
     * Adds to actionItems without notifying the adapter. showAnalysis calls notifyDataSetChanged
     * only after loadBarcodeData has filled the list.
     */
    public final void addAction(ItemData actionItem) {
        Intrinsics.checkNotNullParameter(actionItem, "actionItem");
        actionItems.add(actionItem);
    }

    /**
     * The contents string is read once, when the item is built. A later setContents on the barcode
     * does not change what this item acts on.
     */
    public final ItemData buildCopyAction(final Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        String contents = barcode.getContents();
        final ContentActionTask listener = new ContentActionTask(this, contents, 0);
        return new ItemData(R.string.action_copy_value, R.drawable.content_copy_24px, listener);
    }

    /**
     * Unlike the copy, share and search builders, this passes the Barcode object itself to
     * FragmentAction rather than its contents string.
     */
    public final ItemData buildModifyAction(final Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        return new ItemData(R.string.action_modify_contents, R.drawable.baseline_edit_24, new FragmentAction(this, barcode, 2));
    }

    public final ItemData buildWebSearchAction(final Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // The listener comes from createWebSearchListener, the same path used by callers that only
        // have a string.
        return new ItemData(R.string.action_search_web, R.drawable.baseline_language_24, createWebSearchListener(barcode.getContents()));
    }

    public final ItemData buildShareAction(final Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        String contents = barcode.getContents();
        final ContentActionTask listener = new ContentActionTask(this, contents, 3);
        return new ItemData(R.string.action_share, R.drawable.baseline_share_24, listener);
    }

    /**
     * Each Triple holds a String label first and a Number icon resource second. Both arrays are
     * built in the same order, so two actions give names [a, b] and icons [x, y], and row i pairs
     * label i with icon i. A first element that is not a String, or a second that is not a Number,
     * throws ClassCastException. DialogClickListener receives the whole Triple array.
     */
    public final AlertDialog createChooserDialog(Context context, String title, Triple[] actions) {
        final DialogClickListener clickHandler = new DialogClickListener(actions, 2);
        final ArrayList<String> labelList = new ArrayList<>(actions.length);
        for (Triple action : actions) {
            labelList.add((String) action.getFirst());
        }
        String[] names = labelList.toArray(new String[0]);
        final ArrayList<Integer> iconList = new ArrayList<>(actions.length);
        for (Triple action : actions) {
            iconList.add(Integer.valueOf(((Number) action.getSecond()).intValue()));
        }
        Integer[] iconArray = iconList.toArray(new Integer[0]);
        final IconArrayAdapter adapter = new IconArrayAdapter(context, names, iconArray);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setNegativeButton(R.string.action_cancel, new CancelClickListener(1));
        builder.setAdapter(adapter, clickHandler);
        // Storing the dialog in the field is what lets onDestroy dismiss it.
        return dialog = builder.create();
    }

    /**
     * ActivityNotFoundException is caught before the general Exception so that the missing-app
     * message is shown for it. Any other failure is shown with the exception text appended.
     */
    public final void launchIntentSafely(Intent intent) {
        try {
            // The null argument means no launch options bundle is passed.
            startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.toast_no_app_to_complete_action);
        } catch (Exception e) {
            // The message is the localized text, then " : ", then the exception's toString, which
            // includes its class name.
            String toastMessage = getString(R.string.something_wrong_happend_try_again) + " : " + e;
            Intrinsics.checkNotNullParameter(toastMessage, "text");
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public final ContentActionTask createWebSearchListener(String content) {
        Intrinsics.checkNotNullParameter(content, "contents");
        return new ContentActionTask(this, content, 1);
    }

    /**
     * Uses the two-argument ContentActionTask constructor, with the url first.
     */
    public final ContentActionTask createUrlListener(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new ContentActionTask(url, this);
    }

    /**
     * The text goes to BarcodeAnalysisActivity.showSnackbar with a null first argument. Under any
     * other host activity the call does nothing.
     */
    public final void setActivityTitle(String title) {
        FragmentActivity act = requireActivity();
        if (act instanceof BarcodeAnalysisActivity) {
            BarcodeAnalysisActivity analysisActivity = (BarcodeAnalysisActivity) act;
            analysisActivity.showSnackbar(null, title);
        }
    }

    /**
     * Supplier case 0 resolves HistoryViewModel and case 1 resolves CustomSearchUrlViewModel,
     * matching the casts in showAnalysis. The adapter starts with an empty list so it has a list
     * before the first showAnalysis.
     */
    public BarcodeAnalysisFragment() {
        ActivityProvider activityProvider = new ActivityProvider(0, this);
        // NONE mode does not synchronize the first access, so both lazies are expected to be read
        // from the main thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // Each lazy gets its own ActivityProvider. The provider acts as the initializer that
        // ViewModelSupplier invokes to get the ViewModelStoreOwner.
        historyViewModel = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, activityProvider, 0));
        customSearchUrlViewModel = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, new ActivityProvider(1, this), 1));
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        adapter.items = CollectionsKt.emptyList();
        actionAdapter = adapter;
        actionItems = new ArrayList<>();
    }

    /**
     * The layout's root must itself be the RecyclerView. It is cast directly and passed as both
     * binding arguments.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutRes = R.layout.fragment_barcode_analysis_action;
        View root = inflater.inflate(layoutRes, container, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) root;
        binding = new ActionListBinding(recyclerView, recyclerView);
        return recyclerView;
    }

    /**
     * Dismisses the last chooser dialog after super.onDestroy, so it does not outlive the
     * fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlertDialog existingDialog = dialog;
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
    }

    /**
     * After this, binding is null. The LiveData observers added in showAnalysis are tied to the
     * view lifecycle, so they stop at this point too.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void showAnalysis(BarcodeAnalysis analysis) {
        // Clearing first makes a repeat call rebuild the list instead of adding a second copy of
        // every action.
        actionItems.clear();
        Barcode barcode = analysis.getBarcode();
        // The subclass fills actionItems here, before the adapter is given the list.
        loadBarcodeData(barcode);
        Context context = requireContext();
        // The column count comes from the actions_columns integer resource. A value of 2, for
        // example, places two actions on each row.
        int spanCount = getResources().getInteger(R.integer.actions_columns);
        GridLayoutManager actionGridLayoutManager = new GridLayoutManager(context, spanCount);
        ActionListBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView actionRecyclerView = viewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(actionRecyclerView, "fragmentBarcodeAnalysisActionRecyclerView");
        actionRecyclerView.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = actionAdapter;
        actionRecyclerView.setAdapter(adapter);
        actionRecyclerView.setLayoutManager(actionGridLayoutManager);
        ArrayList<ItemData> items = actionItems;
        Intrinsics.checkNotNullParameter(items, "actionItems");
        // The adapter takes the list reference, not a copy. Later addAction calls therefore change
        // its contents directly.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Reading getValue here resolves the view model on the first showAnalysis call.
        LiveData customSearchUrlLiveData = ((CustomSearchUrlViewModel) customSearchUrlViewModel.getValue()).customUrls;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ActionsUpdateCallback customSearchCallback = new ActionsUpdateCallback(this, barcode, 0);
        // Each showAnalysis call registers one more observer on this LiveData. Using the view
        // lifecycle owner removes them all when the view is destroyed.
        customSearchUrlLiveData.observe(lifecycleOwner, new CallbackObserver(4, customSearchCallback));
        HistoryViewModel historyViewModel = (HistoryViewModel) this.historyViewModel.getValue();
        long scanDate = barcode.getScanDate();
        BarcodeDao barcodeDao = historyViewModel.barcodeRepository.database.barcodeDao;
        // The stored row is matched by scan_date alone, and LIMIT 1 keeps at most one row. The 1
        // passed to acquire is the number of bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Barcode WHERE scan_date = ? LIMIT 1", 1);
        // Room bind indexes start at 1, so this fills the single placeholder.
        query.bindLong(1, scanDate);
        // The resulting LiveData runs the query again whenever the Barcode table is invalidated.
        // Writes made elsewhere, such as the history update in ClickListener case 0, therefore
        // reach barcodeRefreshCallback.
        LiveData barcodeLiveData = barcodeDao.database.getInvalidationTracker().createLiveData(new String[]{"Barcode"}, new BarcodeQueryTask(barcodeDao, query, 1));
        LifecycleOwner barcodeLifecycleOwner = getViewLifecycleOwner();
        ActionsUpdateCallback barcodeRefreshCallback = new ActionsUpdateCallback(this, barcode, 1);
        barcodeLiveData.observe(barcodeLifecycleOwner, new CallbackObserver(4, barcodeRefreshCallback));
    }

    /**
     * Called by showAnalysis after actionItems is cleared and before the adapter is attached.
     * Implementations add their items with addAction.
     */
    public abstract void loadBarcodeData(Barcode barcode);
}
