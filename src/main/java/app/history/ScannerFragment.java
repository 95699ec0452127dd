package app.history;

import C.C_2;

import E.a0_2;

import N0.H_2;
import N0.K_2;
import N0.o_2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.google.android.material.slider.Slider;
import com.norrolia.barcodescanner.presentation.customView.ScanOverlay;

import databinding.FoodAnalysisBinding;

import java.util.concurrent.ExecutorService;

import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;
import app.barcode.handlers.ResultDispatcher;
import app.barcode.handlers.ScanHostActivity;
import app.barcode2.AppSettings;
import app.zoom.BarcodeAnalyzer;
import app.zoom.BarcodeCamera;
import app.zoom.ZoomGestureHandler;
import app.zoom.ZoomListener;
import base.ViewBindingFragment;
import listeners.SliderZoomListener;

/**
 * binding is set in D and cleared in F, and startCamera and stopCamera read it, so those two may
 * only run in between.
 */
public final class ScannerFragment
    extends ViewBindingFragment
{
    public static final String[] CAMERA_PERMISSIONS = { "android.permission.CAMERA" };
    public BarcodeCamera cameraController;
    public FoodAnalysisBinding binding;
    public o_2 permissionRequest;
    public final B7.d_2 lazyHelper;

    public ScannerFragment() {
        super();
        final ActivityProvider provider = new ActivityProvider(11, this);
        this.lazyHelper = s8.d_2.x(B7.e_2.NONE, new ViewModelSupplier(this, provider, 11));
    }

    @Override
    public final void B(final Context context) {
        P7.h_2.e("context", context);
        super.B(context);
        final h.k_2 activity = this.S();
        // The option is applied only when the host activity supports it and the setting is on.
        if (activity instanceof ScanHostActivity && this.settings().activityOption) {
            ((ScanHostActivity) activity).applyActivityOption(true);
        }
    }

    @Override
    public final void C(final Bundle bundle) {
        super.C(bundle);
        this.permissionRequest = (o_2) this.R(new K_2(4), new ScanResultCallback(this, 0));
    }

    @Override
    public final View D(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        P7.h_2.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492978, viewGroup, false);
        // n tracks the id being looked up, so the exception names the missing view. The hint view
        // is optional and never triggers the exception.
        int n = 2131296875;
        final TextView permissionRequiredTextView = (TextView) G.h_2.n(inflate, 2131296875);
        if (permissionRequiredTextView != null) {
            final TextView scannerHintMessageTextView = (TextView) G.h_2.n(inflate, 2131296876);
            n = 2131296877;
            final PreviewView previewView = (PreviewView) G.h_2.n(inflate, 2131296877);
            if (previewView != null) {
                n = 2131296878;
                final ScanOverlay scanOverlay = (ScanOverlay) G.h_2.n(inflate, 2131296878);
                if (scanOverlay != null) {
                    n = 2131296879;
                    final Slider slider = (Slider) G.h_2.n(inflate, 2131296879);
                    if (slider != null) {
                        final FrameLayout root = (FrameLayout) inflate;
                        this.binding = new FoodAnalysisBinding(root, permissionRequiredTextView, scannerHintMessageTextView, previewView, scanOverlay, slider, 5);
                        P7.h_2.d("getRoot(...)", root);
                        return root;
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void F() {
        // The camera is stopped while the binding still exists, and binding is null afterwards.
        super.I0 = true;
        final BarcodeCamera cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        this.binding = null;
    }

    @Override
    public final void J() {
        super.I0 = true;
        // Each call builds a fresh BarcodeCamera, and nothing starts without camera permission.
        if (this.hasCameraPermission()) {
            this.startCamera();
        }
    }

    @Override
    public final void N(final View view, final Bundle bundle) {
        P7.h_2.e("view", view);
        this.S().m(new H_2(this, 6), this.t());
        // Permission is requested only when it is missing, and ScanResultCallback receives the
        // answer.
        if (!this.hasCameraPermission()) {
            this.R(new K_2(3), new ScanResultCallback(this, 1)).a("android.permission.CAMERA");
        }
    }

    public final boolean hasCameraPermission() {
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        return x7.f_2.e(this.S(), ScannerFragment.CAMERA_PERMISSIONS[0]) == 0;
    }

    public final void startCamera() {
        final BarcodeCamera cameraController = new BarcodeCamera(this.T());
        // The analyzer variant depends on whether the device runs API 23 or later.
        final BarcodeAnalyzer cameraCallback = (Build.VERSION.SDK_INT >= 23) ? new BarcodeAnalyzer(this, 0) : new BarcodeAnalyzer(this, 1);
        final C.H_2 analysis = (C.H_2) cameraController.imageAnalysis.getValue();
        final ExecutorService executor = cameraController.executor;
        synchronized (analysis.n) {
            analysis.m.i(executor, new C_2(cameraCallback, 0));
            if (analysis.o == null) {
                analysis.m();
            }
            analysis.o = cameraCallback;
        }
        final FoodAnalysisBinding binding = this.binding;
        P7.h_2.b(binding);
        final PreviewView fragmentMainCameraXScannerPreviewView = (PreviewView) binding.previewView;
        P7.h_2.d("fragmentMainCameraXScannerPreviewView", fragmentMainCameraXScannerPreviewView);
        cameraController.bind(this, fragmentMainCameraXScannerPreviewView);
        P7.h_2.b(binding);
        final Slider fragmentMainCameraXScannerSlider = (Slider) binding.sliderView;
        P7.h_2.d("fragmentMainCameraXScannerSlider", fragmentMainCameraXScannerSlider);
        final AppSettings settings = this.settings();
        // Zoom is stored as an integer percent with a default of 50, so a stored 75 becomes a
        // slider value of 0.75.
        fragmentMainCameraXScannerSlider.setValue(settings.preferences.getInt(settings.zoomKey, 50) / 100.0f);
        final float value = fragmentMainCameraXScannerSlider.getValue();
        final Q.b_2 camera = cameraController.camera;
        // Before the camera is bound, the value waits in pendingZoom. Once bound, -1 marks that
        // nothing is pending and the value is clamped to 0..1.
        if (camera == null) {
            cameraController.pendingZoom = value;
        }
        else {
            cameraController.pendingZoom = -1.0f;
            final float max = Math.max(0.0f, Math.min(value, 1.0f));
            ((a0_2) camera.b()).h(max);
        }
        fragmentMainCameraXScannerSlider.v0.add(new SliderZoomListener(cameraController, 1));
        final float value2 = fragmentMainCameraXScannerSlider.getValue();
        final ZoomGestureHandler listener = new ZoomGestureHandler();
        // Gestures start from the slider's level, clamped to 0..1 like the camera value.
        listener.zoomLevel = Math.min(1.0f, Math.max(value2, 0.0f));
        P7.h_2.b(binding);
        final ScanOverlay fragmentMainCameraXScannerScanOverlay = (ScanOverlay) binding.overlayView;
        P7.h_2.d("fragmentMainCameraXScannerScanOverlay", fragmentMainCameraXScannerScanOverlay);

        final ResultDispatcher listener2 = new ResultDispatcher(fragmentMainCameraXScannerSlider, 26);

        Context context = fragmentMainCameraXScannerScanOverlay.getContext();
        // Both detectors are fed by the overlay's touches, and the gesture detector also receives
        // double taps.
        listener.scaleDetector = new ScaleGestureDetector(context, listener);
        context = fragmentMainCameraXScannerScanOverlay.getContext();

        GestureDetector bestTicketDetector = new GestureDetector(context, listener);
        bestTicketDetector.setOnDoubleTapListener(listener);
        listener.gestureDetector = bestTicketDetector;
        listener.listener = new ZoomListener(listener2);
        fragmentMainCameraXScannerScanOverlay.setOnTouchListener(listener);

        // The controller is stored only after setup, so stopCamera and F stop this instance.
        this.cameraController = cameraController;
        P7.h_2.b(binding);
        ((TextView) binding.messageView).setVisibility(8);
        P7.h_2.b(binding);
        ((PreviewView) binding.previewView).setVisibility(0);
        P7.h_2.b(binding);
        ((ScanOverlay) binding.overlayView).setVisibility(0);
        P7.h_2.b(binding);
        ((Slider) binding.sliderView).setVisibility(0);
        P7.h_2.b(binding);
        final View textView = (TextView) binding.hintView;
        // The hint view may be absent from the layout.
        if (textView != null) {
            textView.setVisibility(0);
        }
    }

    /**
     * This reverses startCamera's visibility changes. The controller is stopped but kept.
     */
    public final void stopCamera() {
        final BarcodeCamera cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        final FoodAnalysisBinding binding = this.binding;
        P7.h_2.b(binding);
        ((TextView) binding.messageView).setVisibility(0);
        P7.h_2.b(binding);
        ((PreviewView) binding.previewView).setVisibility(8);
        P7.h_2.b(binding);
        ((ScanOverlay) binding.overlayView).setVisibility(8);
        P7.h_2.b(binding);
        ((Slider) binding.sliderView).setVisibility(8);
        P7.h_2.b(binding);
        final View textView = (TextView) binding.hintView;
        if (textView != null) {
            textView.setVisibility(8);
        }
    }
}
