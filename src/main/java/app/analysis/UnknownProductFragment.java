/*
 * Shows the analysis screen for a barcode whose product lookup gave no result, and picks what to
 * display from the analysis's API error. onCreateView builds the view binding. onViewCreated
 * subscribes to the analysis data for the view's lifetime, and each delivered analysis goes
 * through showAnalysis, which reads the binding. onDestroyView clears the binding, so showAnalysis
 * can only work while the view exists. showSourceDialog offers the lookup sources and hands the
 * chosen index to AnalysisSourceListener, which maps it to a source and asks the activity to
 * search again.
 */
package app.analysis;

import app.callbacks.ObserverCallback;

import app.actions.CancelClickListener;
import androidx.viewbinding.ViewBindings;
import app.barcode.detail.BarcodeFooterFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.base.BaseFragment;
import app.extensions.FragmentExtensions;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.FragmentProductAnalysisBinding;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

public final class UnknownProductFragment extends BaseFragment<UnknownProductBarcodeAnalysis> {

    /**
     * Set in onCreateView and cleared in onDestroyView; every later read checks it is non-null, so
     * any use outside that window throws.
     */
    public FragmentProductAnalysisBinding binding;

    /**
     * Last analysis passed to showAnalysis; onDestroyView does not clear it.
     */
    public UnknownProductBarcodeAnalysis analysis;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492981, container, false);

        // id always holds the view currently being looked up, so if any lookup returns null the
        // exception below names the resource that the inflated layout lacks.
        int id = 2131296898;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296898);
        if (frameLayout != null) {
            id = 2131296905;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296905);
            if (relativeLayout != null) {
                id = 2131296906;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296906);
                if (textView != null) {
                    id = 2131296907;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131296907);
                    if (frameLayout2 != null) {
                        id = 2131296908;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, 2131296908);
                        if (frameLayout3 != null) {
                            // The root is cast straight to NestedScrollView; the TextView is
                            // checked for presence but is not stored in the binding.
                            NestedScrollView root = (NestedScrollView) view;
                            this.binding = new FragmentProductAnalysisBinding(root, frameLayout, relativeLayout, frameLayout2, frameLayout3);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; id is the one that was tried last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // showAnalysis is not called after binding has been cleared.
        getAnalysisData().observe(getViewLifecycleOwner(), new ObserverCallback(this, 3));
    }

    @Override
    public final void showAnalysis(BarcodeAnalysis barcodeAnalysis) {
        // Any analysis that is not an UnknownProductBarcodeAnalysis throws ClassCastException
        // here.
        UnknownProductBarcodeAnalysis unknownProductBarcodeAnalysis = (UnknownProductBarcodeAnalysis) barcodeAnalysis;
        this.analysis = unknownProductBarcodeAnalysis;

        FragmentProductAnalysisBinding fragmentProductAnalysisBinding = this.binding;
        Intrinsics.checkNotNull(fragmentProductAnalysisBinding);
        RelativeLayout relativeLayout = fragmentProductAnalysisBinding.fragmentProductAnalysisOuterView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragmentProductAnalysisOuterView");
        // The outer view is made visible before the error branch, so it shows in every case.
        relativeLayout.setVisibility(View.VISIBLE);

        FragmentProductAnalysisBinding fragmentProductAnalysisBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentProductAnalysisBinding2);
        int id = fragmentProductAnalysisBinding2.fragmentProductAnalysisFooterFrameLayout.getId();
        // The footer fragment is placed for every error case, before branching on the error.
        FragmentExtensions.applyFragment(this, id, Reflection.getOrCreateKotlinClass(BarcodeFooterFragment.class), analysisArguments);

        // The branch is on the error's ordinal, so the numbers follow the declaration order of the
        // error enum: 0 and 2 embed the search fragment, 1 shows a message naming the source, 3
        // hides both frames, and any other value throws like an exhaustive match.
        int ordinal = unknownProductBarcodeAnalysis.getApiError().ordinal();
        if (ordinal == 0 || ordinal == 2) {
            FragmentProductAnalysisBinding fragmentProductAnalysisBinding3 = this.binding;
            Intrinsics.checkNotNull(fragmentProductAnalysisBinding3);
            id = fragmentProductAnalysisBinding3.fragmentProductAnalysisSearchApiFrameLayout.getId();
            FragmentExtensions.applyFragment(this, id, Reflection.getOrCreateKotlinClass(SearchApiFragment.class), analysisArguments);
            return;
        }
        if(ordinal == 1) {
            // The source's name is resolved first so it can be passed as the format argument of
            // the message string.
            String source = getString(unknownProductBarcodeAnalysis.getSource().nameResId);
            Intrinsics.checkNotNullExpressionValue(source, "getString(...)");
            String message = getString(2131886188, source);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            FragmentProductAnalysisBinding fragmentProductAnalysisBinding4 = this.binding;
            Intrinsics.checkNotNull(fragmentProductAnalysisBinding4);
            FrameLayout frameLayout = fragmentProductAnalysisBinding4.fragmentProductAnalysisSearchApiFrameLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "fragmentProductAnalysisSearchApiFrameLayout");
            final String title = getString(2131886538);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            showMessage(frameLayout, title, message, 2131231327);
            return;
        }
        // Ordinal 3 hides the status and search frames, leaving only the outer view and the
        // footer.
        if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        FragmentProductAnalysisBinding fragmentProductAnalysisBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentProductAnalysisBinding5);
        fragmentProductAnalysisBinding5.fragmentProductAnalysisStatusFrameLayout.setVisibility(View.GONE);
        FragmentProductAnalysisBinding fragmentProductAnalysisBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentProductAnalysisBinding6);
        fragmentProductAnalysisBinding6.fragmentProductAnalysisSearchApiFrameLayout.setVisibility(View.GONE);
    }

    public final void showSourceDialog(Barcode barcode, BarcodeAnalysisActivity activity) {
        // Label order fixes item indices 0 to 3, and AnalysisSourceListener maps those indices to
        // sources, so reordering here needs the same change in its switch.
        String[] labels = {getString(2131886903), getString(2131886902), getString(2131886906), getString(2131886905)};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(2131886901);
        builder.setItems(labels, new AnalysisSourceListener(barcode, activity));
        // The negative button does not go through AnalysisSourceListener, so cancelling never
        // starts a search.
        builder.setNegativeButton(2131886241, new CancelClickListener(4));
        builder.create().show();
    }
}
