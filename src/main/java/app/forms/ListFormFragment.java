/*
 * Builds the QR form that lists installed applications. onCreateView binds the layout by hand and
 * throws if a required view is missing. onViewCreated then sets up the list, observes applications
 * through ResultDispatcher kind 18, and starts a view-scoped IO coroutine that queries launcher
 * activities and posts the result. A tap goes through applicationListener, which holds the
 * marketUrl that getContents returns. onCreateView must run before onViewCreated, because the
 * latter reads progressBinding.
 */
package app.forms;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.barcode.creator.ApplicationListener;
import app.barcode.creator.QrCodeFormCreatorFragment;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.ResultDispatcher;
import app.binding.ProgressLayoutBinding;
import app.list.ApplicationsItem;
import app.list.MultiItemAdapter;

import com.norrolia.barcodescanner.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * QR form for an app store link (the QR_APPLICATION template): the installed applications, loaded
 * in the background; tapping one creates the code of its store page (ApplicationListener).
 */
public final class ListFormFragment extends QrCodeFormCreatorFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated requires it to be non-null.
     */
    public ProgressLayoutBinding progressBinding;
    /**
     * Created with the fragment and shared with listAdapter. Both outlive any single view, so the
     * last tapped marketUrl survives when the view is recreated.
     */
    public final ApplicationListener applicationListener = new ApplicationListener(this);
    public final MultiItemAdapter listAdapter = new MultiItemAdapter(applicationListener);
    /**
     * A fragment field, not a view field. When the view is recreated, the new observer first
     * receives the list loaded last time, and then the list from the new load.
     */
    private final MutableLiveData<List<ApplicationsItem>> applications = new MutableLiveData<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_form_creator_qr_application, container, false);
        int id = R.id.fragment_barcode_form_creator_qr_application_recycler_view;
        // id always holds the last id looked up, so the exception below names the view that was
        // actually missing.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.fragment_barcode_form_creator_qr_application_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                progressBinding = new ProgressLayoutBinding((FrameLayout) view, recyclerView, progressBar);
                registerResultListener();
                return progressBinding.root;
            }
        }
        // Reached when either the list or the progress bar is absent. getResourceName turns the id
        // into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = Objects.requireNonNull(progressBinding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(listAdapter);
        // The observer is registered before the load starts and is bound to the view lifecycle, so
        // values posted after the view is destroyed are not delivered.
        applications.observe(getViewLifecycleOwner(), new CallbackObserver(0, new ResultDispatcher(this, 18)));
        // Taken on the main thread before the launch, so the IO block never needs the fragment's
        // context.
        PackageManager packageManager = requireContext().getPackageManager();
        // The view's lifecycleScope cancels the coroutine when the view is destroyed. The block
        // has no suspension point, though, so a load already running completes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            // postValue is required because this runs off the main thread, where setValue would
            // throw.
            applications.postValue(loadApplications(packageManager));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        progressBinding = null;
    }

    // The launchable applications, one row a package, sorted by name.
    private static List<ApplicationsItem> loadApplications(PackageManager packageManager) {
        // ACTION_MAIN with CATEGORY_LAUNCHER selects only activities that appear in a launcher.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ApplicationsItem> items = new ArrayList<>();
        // A package with several launcher activities gets one row. The label and icon come from
        // whichever of its activities the query returned first.
        Set<String> packages = new HashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (packages.add(packageName)) {
                // loadLabel and loadIcon call into PackageManager for every row, one more reason
                // this runs on the IO dispatcher.
                items.add(new ApplicationsItem(info.loadLabel(packageManager).toString(), packageName, info.loadIcon(packageManager)));
            }
        }
        // The sort ignores case, so "camera" comes before "Maps".
        items.sort((first, second) -> first.title.compareToIgnoreCase(second.title));
        return items;
    }

    /** The store link of the tapped application ("market://details?id=..."), or "" before a tap. */
    @Override
    public final String getContents() {
        String marketUrl = applicationListener.marketUrl;
        return marketUrl == null ? "" : marketUrl;
    }
}
