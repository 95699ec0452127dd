/*
 * Handles the results of the two document-picker activities launched from the history screen, with
 * the path picked by kind. Kind 0 is registered for the create-document launcher: it writes
 * barcodes to the returned URI in the format that launchExportIntent stored on the fragment. Other
 * kinds hand the returned URI to a UriListLoader over the repository. Both paths build a LiveData
 * that runs on the IO dispatcher and observe it with the fragment's view lifecycle. Results go to
 * HistoryResultHandler kind 2 or 1, which show the outcome. A result with no intent or no URI does
 * nothing.
 */
package app.history;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.Dispatchers;

import export.ExportFormat;

import app.barcode.handlers.CallbackObserver;

import app.velrivex.BarcodeRepository;
import app.velrivex.FlagStatusEmitter;
import app.velrivex.UriTask;
import app.velrivex.UriListLoader;

import app.barcode.interactor.HistoryViewModel;

import java.util.List;

public final class ExportResultCallback implements ActivityResultCallback {
    public final int kind;
    public final HistoryFragment fragment;

    public ExportResultCallback(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ActivityResult it = (ActivityResult) obj;
        HistoryFragment historyFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = it.getData();
                Uri data = intent != null ? intent.getData() : null;
                if (data == null) {
                    break;
                } else {
                    // This value was set by launchExportIntent before the picker opened; it stays
                    // CSV if no export set it.
                    ExportFormat exportFormat = historyFragment.exportFormat;
                    // Export the selected barcodes, or the whole history when nothing is selected
                    List list = historyFragment.getHistoryList().isEmpty() ? historyFragment.cachedBarcodes : historyFragment.getHistoryList();
                    // cachedBarcodes stays null until the first barcodes emission reaches
                    // HistoryResultHandler, so an export with no selection before then writes
                    // nothing.
                    if (list != null) {
                        HistoryViewModel viewModel = historyFragment.getViewModel();
                        // Ordinal 0 builds UriTask mode 0 and ordinal 1 builds mode 1; any other
                        // ordinal throws NoWhenBranchMatchedException.
                        int ordinal = exportFormat.ordinal();
                        BarcodeRepository barcodeRepository = viewModel.barcodeRepository;
                        LiveData liveData;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FlagStatusEmitter(new UriTask(barcodeRepository, list, data, 1), null));
                        } else {
                            liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FlagStatusEmitter(new UriTask(barcodeRepository, list, data, 0), null));
                        }
                        LifecycleOwner lifecycleOwner = historyFragment.getViewLifecycleOwner();
                        // Observing with the view lifecycle owner stops updates once the view is
                        // destroyed; handler kind 2 shows the export message and clears the
                        // selection on success.
                        liveData.observe(lifecycleOwner, new CallbackObserver(12, new HistoryResultHandler(historyFragment, 2)));
                        break;
                    }
                }
                break;
            default:
                Intent intent2 = it.getData();
                Uri data2 = intent2 != null ? intent2.getData() : null;
                if (data2 == null) {
                    break;
                } else {
                    HistoryViewModel viewModel2 = historyFragment.getViewModel();
                    BarcodeRepository barcodeRepository2 = viewModel2.barcodeRepository;
                    // Same pattern as the export path, but results go to handler kind 1, which
                    // only shows a success or failure message.
                    LiveData liveData2 = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new UriListLoader(barcodeRepository2, data2, null));
                    LifecycleOwner lifecycleOwner2 = historyFragment.getViewLifecycleOwner();
                    liveData2.observe(lifecycleOwner2, new CallbackObserver(12, new HistoryResultHandler(historyFragment, 1)));
                    break;
                }
        }
    }
}
