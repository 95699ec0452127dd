/*
 * Keeps the full-screen image screen's three views in final fields set once by the constructor.
 * getRoot returns the FrameLayout root for the activity's content view; imageView and toolbar are
 * plain references with no behaviour of their own here.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of activity_image_full_screen (ViewBindingFactory kind 9): the barcode image over the
 * whole screen and the toolbar above it.
 */
public final class ActivityImageFullScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final MaterialToolbar toolbar;

    public ActivityImageFullScreenBinding(FrameLayout rootView, ImageView imageView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
