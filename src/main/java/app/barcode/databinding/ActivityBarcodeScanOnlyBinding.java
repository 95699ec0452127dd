/*
 * Keeps the scan-only screen's views in final fields the constructor sets once, and getRoot
 * returns rootView. rootView and layout are both ActivityLayout references, taken as separate
 * constructor arguments, so nothing here requires them to be different views.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_barcode_scan_only (ViewBindingFactory kind 6): the frame that holds the
 * camera scanner.
 */
public final class ActivityBarcodeScanOnlyBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final FrameLayout frameLayout;
    public final ActivityLayout layout;

    public ActivityBarcodeScanOnlyBinding(ActivityLayout rootView, FrameLayout frameLayout, ActivityLayout layout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
