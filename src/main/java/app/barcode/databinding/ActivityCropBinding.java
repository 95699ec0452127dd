/*
 * Keeps the crop screen's views in final fields set once by the constructor. getRoot returns the
 * RelativeLayout root, the view an activity sets as its content. cropImageView is the CanHub image
 * cropper library's view, and the toolbar is a Material component.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of activity_barcode_scan_from_image (ViewBindingFactory kind 5): the crop view and the
 * toolbar of the scan-from-image screens.
 */
public final class ActivityCropBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CropImageView cropImageView;
    public final MaterialToolbar toolbar;

    public ActivityCropBinding(RelativeLayout rootView, CropImageView cropImageView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
