/*
 * Base fragment for screens that show one barcode analysis. onCreate reads the analysis from the
 * arguments into a LiveData, onViewCreated observes it for the view's lifetime, and each value
 * reaches the subclass's showAnalysis. Subclasses also get helpers that swap a child fragment into
 * a container and replace a container's contents with a message card.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.ViewBindingFragment;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Base of the fragments that show one analysed barcode. The analysis comes in the arguments under
 * "barcodeAnalysisKey"; once the view exists it is handed to showAnalysis. The same arguments are
 * passed on to the child fragments, so every part of a screen shows the same analysis. It extends
 * the plain base (base.BaseFragment) through ViewBindingFragment: a class may not extend one of the
 * same simple name (the Kotlin compiler takes the name for the class itself).
 */
public abstract class BaseFragment<T extends BarcodeAnalysis> extends ViewBindingFragment {
    public static final String ANALYSIS_KEY = "barcodeAnalysisKey";

    /**
     * Null when the fragment has no arguments. It is public, so other code can read the same
     * bundle.
     */
    public Bundle analysisArguments;
    private final MutableLiveData<T> analysisData = new MutableLiveData<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analysisArguments = getArguments();
        if (analysisArguments != null) {
            BarcodeAnalysis analysis = BundleCompat.getSerializable(analysisArguments, ANALYSIS_KEY, BarcodeAnalysis.class);
            // A missing key leaves the LiveData empty, and showAnalysis is then never called.
            if (analysis != null) {
                // Set before any observer exists. LiveData keeps the value and delivers it once an
                // observer's owner is started.
                analysisData.setValue((T) analysis);
            }
        }
    }

    public final LiveData<T> getAnalysisData() {
        return analysisData;
    }

    /**
     * Shows the analysis each time the view is created. A subclass that overrides this and does
     * not call super observes getAnalysisData itself.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner removes this observer in onDestroyView, so a return from the
        // back stack adds a new one without doubling the calls.
        analysisData.observe(getViewLifecycleOwner(), this::showAnalysis);
    }

    public final void replaceFragment(int containerId, Fragment fragment) {
        // commit() runs the transaction later, not at once, and throws if the state is already
        // saved.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Fills the container with a message card (icon, title, text) in place of its contents.
     */
    public final void showMessage(FrameLayout container, String title, String message, int iconRes) {
        // Clearing first means repeated calls leave exactly one card.
        container.removeAllViews();
        View card = LayoutInflater.from(container.getContext()).inflate(R.layout.template_analysis_message, container, false);
        ((ImageView) card.findViewById(R.id.template_analysis_message_icon)).setImageResource(iconRes);
        ((TextView) card.findViewById(R.id.template_analysis_message_title)).setText(title);
        ((TextView) card.findViewById(R.id.template_analysis_message_text)).setText(message);
        container.addView(card);
        container.setVisibility(View.VISIBLE);
    }

    public abstract void showAnalysis(BarcodeAnalysis analysis);
}
