/*
 * Holds the analysis screen's views in final fields that the constructor fills once, so callers
 * reach them without searching the view tree. getRoot returns the outer frame, the view an
 * activity built on BaseActivity uses as its content.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_barcode_analysis: the app bar layout with the frame of the analysis
 * fragment, and the progress shown while a product database is asked.
 */
public final class ActivityBarcodeAnalysisBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ActivityLayout headerView;
    public final FrameLayout frameLayout;
    public final ProgressBar progressView;

    /**
     * Stores the given references as they are; nothing here inflates, checks or looks up views.
     */
    public ActivityBarcodeAnalysisBinding(FrameLayout rootView, ActivityLayout headerView, FrameLayout frameLayout, ProgressBar progressView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.frameLayout = frameLayout;
        this.progressView = progressView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
