/*
 * Shows the stored barcode history in a RecyclerView, with swipe-to-delete, action snackbars and
 * document export. onCreateView builds the binding. onViewCreated registers the two document
 * launchers and the menu, sets up the list and observes viewModel.barcodes. Each emission reaches
 * HistoryResultHandler kind 0, which refills the adapter and cachedBarcodes. The helper classes
 * ClearHistoryListener, ExportResultCallback and HistoryResultHandler read and change the
 * fragment's public state directly: the selection list, exportFormat, cachedBarcodes and binding.
 * binding is only valid between onCreateView and onDestroyView.
 */
package app.history;

import app.list.MultiItemAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.ViewBindingFragment;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;

import export.ExportFormat;

import handlers.ActivityHost;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.ValueFactory;

import host.MenuHandler;

import items.HistoryEntry;
import items.HistoryViewHolder;

import app.barcode.ui.ForegroundCallback;
import app.barcode.ui.ForegroundTouchCallback;
import app.barcode.ui.GridSpacingDecoration;

import ui.BindingHolder;

import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.RemoveBarcodeCoroutine;
import app.barcode.interactor.ViewActionHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class HistoryFragment extends ViewBindingFragment implements ForegroundCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that touches it must run only while
     * the view exists.
     */
    public BindingHolder binding;
    /**
     * Null until onViewCreated registers it; launchExportIntent then silently does not launch.
     */
    public ActivityResultLauncher createDocumentLauncher;
    public AlertDialog dialog;
    public ActivityResultLauncher openDocumentLauncher;
    public final MultiItemAdapter historyAdapter = new MultiItemAdapter(this);
    /**
     * Selected barcodes, created on first access and shared by reference with the listener and
     * callback classes.
     */
    public final Lazy historyList = LazyKt.lazy(new ValueFactory(9));
    /**
     * NONE mode does no locking, so the first access must not race between threads.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, new ActivityProvider(10, this), 10));
    /**
     * Format of the pending export: written by launchExportIntent and read when the
     * create-document result returns.
     */
    public ExportFormat exportFormat = ExportFormat.CSV;
    /**
     * Latest full list from viewModel.barcodes, used for export when nothing is selected; null
     * before the first emission.
     */
    public List cachedBarcodes = null;

    /**
     * The file name is "bs_export_" plus the Koin-provided formatter's rendering of the
     * Koin-provided Date, plus the format's extension. The format is stored before launching, so
     * ExportResultCallback kind 0 knows which writer to use when the picker returns.
     */
    public static final void launchExportIntent(HistoryFragment historyFragment, ExportFormat exportFormat) {
        Date date = (Date) AndroidKoinScopeExtKt.getKoinScope(historyFragment).get(Reflection.getOrCreateKotlinClass(Date.class), null, null);
        StringBuilder sb = new StringBuilder("bs_export_");
        sb.append(((SimpleDateFormat) AndroidKoinScopeExtKt.getKoinScope(historyFragment).get(Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, new ValueFactory(10))).format(date));
        sb.append(exportFormat.extension);
        String name = sb.toString();
        historyFragment.exportFormat = exportFormat;
        String mimeType = exportFormat.mimeType;
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.TITLE", name);
        // MediaStore.Downloads exists only from API 29, so older devices open the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra("android.provider.extra.INITIAL_URI", MediaStore.Downloads.EXTERNAL_CONTENT_URI);
        }
        ActivityResultLauncher launcher = historyFragment.createDocumentLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    /**
     * Never allows a drop.
     */
    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are not reordered; only swiping is enabled.
        return false;
    }

    /**
     * Returns the same list object on every call, so changes made by callers are seen by the whole
     * fragment.
     */
    public final List getHistoryList() {
        return (List) this.historyList.getValue();
    }

    /**
     * Only HistoryViewHolder rows have a foreground card for the swipe to move; other holders
     * return null.
     */
    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof HistoryViewHolder) {
            return ((HistoryViewHolder) viewHolder).binding.foregroundCardView;
        }
        return null;
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel.getValue();
    }

    /**
     * Shows an action snackbar anchored to MainActivity's snackbarAnchor rather than a dialog;
     * under any other host activity nothing is shown.
     */
    public final void showConfirmDialog(String text, String actionText, Function1 contentConverter) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showActionSnackbar(text, actionText, contentConverter, mainActivity.getBinding().snackbarAnchor);
        }
    }

    /**
     * Plain snackbar without an action; like showConfirmDialog, it does nothing outside
     * MainActivity.
     */
    public final void showMessage(String message) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showSnackbar(mainActivity.getBinding().snackbarAnchor, message);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The home button is hidden only when the host implements ActivityHost.
        FragmentActivity activity = requireActivity();
        if (activity instanceof ActivityHost) {
            ((ActivityHost) activity).setHomeButtonVisible(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492979, container, false);
        // id tracks the view checked last, so the exception names the view that is missing.
        int id = 2131296888;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296888);
        if (textView != null) {
            id = 2131296889;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296889);
            if (recyclerView != null) {
                this.binding = new BindingHolder((FrameLayout) view, textView, recyclerView);
                return view;
            }
        }
        // Reached when either required child is missing; the message names the resource id stored
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed so it does not outlive the fragment.
        super.onDestroy();
        AlertDialog appDialog = this.dialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later use of binding
        // fails with a NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both launchers use StartActivityForResult: kind 0 handles the export target and kind 1
        // the other document result.
        this.createDocumentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExportResultCallback(this, 0));
        this.openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExportResultCallback(this, 1));
        // Tied to the view lifecycle, so the menu entries are removed with the view.
        requireActivity().addMenuProvider(new MenuHandler(this, 5), getViewLifecycleOwner());
        // Both views start hidden until the first barcodes emission chooses which one to show.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.emptyTextView.setVisibility(View.GONE);
        RecyclerView recyclerView = this.binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165985);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(dimensionPixelSize);
        recyclerView.setAdapter(this.historyAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        // Swipe towards the start to delete an entry
        new ItemTouchHelper(new ForegroundTouchCallback(this, 0, ItemTouchHelper.START)).attachToRecyclerView(recyclerView);
        // Each emission replaces the adapter's items through HistoryResultHandler kind 0.
        getViewModel().barcodes.observe(getViewLifecycleOwner(), new CallbackObserver(12, new HistoryResultHandler(this, 0)));
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes the adapter's items, so those items must still match the displayed rows
        // when the swipe ends.
        Barcode barcode = ((HistoryEntry) this.historyAdapter.items.get(position)).barcode;
        HistoryViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveBarcodeCoroutine(viewModel, barcode, null));
        // Short preview of the removed barcode: first line, at most 16 characters
        String preview;
        // Example: "ab\ncd" (5 chars) gives "ab"; a 20-character single line keeps its first 16
        // characters plus "...".
        if (barcode.getContents().length() <= 16) {
            preview = StringsKt.substringBefore(barcode.getContents(), '\n', barcode.getContents());
        } else {
            String start = barcode.getContents().substring(0, 16);
            preview = StringsKt.substringBefore(start, '\n', start).concat("...");
        }
        String message = getString(2131887075, preview);
        String actionText = getString(2131886233);
        // ViewActionHandler kind 5 receives the removed barcode for the snackbar's action.
        showConfirmDialog(message, actionText, new ViewActionHandler(this, 5, barcode));
    }
}
