/*
 * Plain holder for the views of the camera scanner layout, built by the scanner with each view
 * already looked up. getRoot returns the FrameLayout that holds the preview, overlay, messages and
 * slider.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.norrolia.barcodescanner.presentation.customView.ScanOverlay;

/**
 * View binding of the camera scanner layout (fragment_main_camera_x_scanner).
 * hintView is null in a layout variant without the hint.
 */
public final class CameraScannerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView messageView;
    public final TextView hintView;
    public final PreviewView previewView;
    public final ScanOverlay overlayView;
    public final Slider sliderView;
    // The scanner passes 5; it does not change the binding.
    public final int kind;

    /**
     * Fields are final and set once, so one binding always refers to one inflated view tree.
     */
    public CameraScannerBinding(FrameLayout rootView, TextView messageView, TextView hintView, PreviewView previewView, ScanOverlay overlayView, Slider sliderView, int kind) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.hintView = hintView;
        this.previewView = previewView;
        this.overlayView = overlayView;
        this.sliderView = sliderView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
