/*
 * Inflates activity_barcode_details and looks up its three FrameLayout containers once. Callers
 * then fill them through fields instead of repeated findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of R.layout.activity_barcode_details: the containers of the image, the contents header
 * and the details card of a created code.
 */
public final class ActivityBarcodeDetailsBinding implements ViewBinding {
    public final ActivityLayout root;
    public final FrameLayout imageFrameLayout;
    public final FrameLayout headerFrameLayout;
    /**
     * Found under the about_frame_layout id, not a details id.
     */
    public final FrameLayout detailsFrameLayout;

    public ActivityBarcodeDetailsBinding(ActivityLayout root, FrameLayout imageFrameLayout, FrameLayout headerFrameLayout, FrameLayout detailsFrameLayout) {
        this.root = root;
        this.imageFrameLayout = imageFrameLayout;
        this.headerFrameLayout = headerFrameLayout;
        this.detailsFrameLayout = detailsFrameLayout;
    }

    @Override
    public ActivityLayout getRoot() {
        return root;
    }

    public static ActivityBarcodeDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no layout params and nothing is
        // attached, so the caller puts the root on screen. The cast fails if the layout's root is
        // not an ActivityLayout.
        ActivityLayout root = (ActivityLayout) inflater.inflate(R.layout.activity_barcode_details, null, false);
        return new ActivityBarcodeDetailsBinding(root,
                root.findViewById(R.id.activity_barcode_details_image_frame_layout),
                root.findViewById(R.id.activity_barcode_details_header_frame_layout),
                root.findViewById(R.id.activity_barcode_details_about_frame_layout));
    }
}
