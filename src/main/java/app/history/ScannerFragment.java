/*
 * Hosts the camera scanning screen. It inflates the layout into a binding, asks for camera
 * permission when it is missing, and on each resume with permission starts a new camera whose
 * frames go to a barcode analyzer. startCamera ties a zoom slider and pinch or double-tap gestures
 * on the overlay to the camera zoom, seeding the slider from a stored zoom setting, then shows the
 * camera views. stopCamera stops the camera and swaps those views for the message view. Results of
 * the image-scan and permission requests come back through ScanResultCallback, and the view model
 * is created on first use.
 */
package app.history;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.norrolia.barcodescanner.presentation.customView.ScanOverlay;

import databinding.CameraScannerBinding;

import java.util.concurrent.ExecutorService;

import host.MenuHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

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
 * binding is set in onCreateView and cleared in onDestroyView, and startCamera and stopCamera read
 * it, so those two may only run in between.
 */
public final class ScannerFragment
    extends ViewBindingFragment
{
    /**
     * Only element 0 is read, by hasCameraPermission.
     */
    public static final String[] CAMERA_PERMISSIONS = { "android.permission.CAMERA" };
    /**
     * The camera started last; null until the first startCamera, and stopped but not cleared by
     * stopCamera and onDestroyView.
     */
    public BarcodeCamera cameraController;
    public CameraScannerBinding binding;
    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment reaches the started state.
     */
    public ActivityResultLauncher scanFromImageLauncher;
    /**
     * Built by ViewModelSupplier on the first getValue; LazyThreadSafetyMode.NONE adds no locking,
     * so the first access must not race across threads.
     */
    public final Lazy viewModel;

    public ScannerFragment() {
        super();
        final ActivityProvider provider = new ActivityProvider(11, this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, provider, 11));
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        final FragmentActivity activity = this.requireActivity();
        // keepScreenOn is applied only when the host activity implements ScanHostActivity; other
        // hosts ignore the setting.
        if (activity instanceof ScanHostActivity && this.settings().keepScreenOn) {
            ((ScanHostActivity) activity).applyActivityOption(true);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.scanFromImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanResultCallback(this, 0));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(2131492978, viewGroup, false);
        // id tracks the view being looked up, so the exception names the missing view. The hint view
        // is optional and never triggers the exception.
        int id = 2131296875;
        final TextView permissionRequiredTextView = (TextView) ViewBindings.findChildViewById(view, 2131296875);
        if (permissionRequiredTextView != null) {
            final TextView scannerHintMessageTextView = (TextView) ViewBindings.findChildViewById(view, 2131296876);
            id = 2131296877;
            final PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, 2131296877);
            if (previewView != null) {
                id = 2131296878;
                final ScanOverlay scanOverlay = (ScanOverlay) ViewBindings.findChildViewById(view, 2131296878);
                if (scanOverlay != null) {
                    id = 2131296879;
                    final Slider slider = (Slider) ViewBindings.findChildViewById(view, 2131296879);
                    if (slider != null) {
                        final FrameLayout root = (FrameLayout) view;
                        // The inflated root is cast to FrameLayout, so the layout's top element
                        // must be one.
                        this.binding = new CameraScannerBinding(root, permissionRequiredTextView, scannerHintMessageTextView, previewView, scanOverlay, slider, 5);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // For example, if the preview view is missing, id is already 2131296877 when its lookup
        // fails, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared only after the camera stops, and cameraController keeps its
        // now-stopped instance.
        final BarcodeCamera cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each call builds a fresh BarcodeCamera (startCamera stops the previous one), and nothing
        // starts without camera permission.
        if (this.hasCameraPermission()) {
            this.startCamera();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.requireActivity().addMenuProvider(new MenuHandler(this, 6), this.getViewLifecycleOwner());
        if (!this.hasCameraPermission()) {
            // The request runs as soon as the view exists; kind 1 of ScanResultCallback receives
            // the grant result, while onResume starts the camera only when permission is already
            // held.
            this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ScanResultCallback(this, 1)).launch("android.permission.CAMERA");
        }
    }

    public final boolean hasCameraPermission() {
        // Anything other than PERMISSION_GRANTED, including a permission not yet asked for, yields
        // false.
        return ContextCompat.checkSelfPermission(this.requireActivity(), ScannerFragment.CAMERA_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
    }

    public final void startCamera() {
        // A resume or a granted permission starts a new camera, so the one bound before is stopped
        // first and never stays bound beside it.
        if (this.cameraController != null) {
            this.cameraController.stop();
        }
        final BarcodeCamera cameraController = new BarcodeCamera(this.requireContext());
        // The analyzer kind depends on the SDK level: 0 on API 23 (M) and later, 1 below it.
        final BarcodeAnalyzer cameraCallback = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? new BarcodeAnalyzer(this, 0) : new BarcodeAnalyzer(this, 1);
        final ImageAnalysis analysis = (ImageAnalysis) cameraController.imageAnalysis.getValue();
        final ExecutorService executor = cameraController.executor;
        // The analyzer is attached before bind, so frames reach it from the controller's executor
        // once the camera is bound.
        analysis.setAnalyzer(executor, cameraCallback);
        final CameraScannerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final PreviewView fragmentMainCameraXScannerPreviewView = binding.previewView;
        Intrinsics.checkNotNullExpressionValue(fragmentMainCameraXScannerPreviewView, "fragmentMainCameraXScannerPreviewView");
        cameraController.bind(this, fragmentMainCameraXScannerPreviewView);
        Intrinsics.checkNotNull(binding);
        final Slider fragmentMainCameraXScannerSlider = binding.sliderView;
        Intrinsics.checkNotNullExpressionValue(fragmentMainCameraXScannerSlider, "fragmentMainCameraXScannerSlider");
        final AppSettings settings = this.settings();
        // The stored zoom is an int percentage with default 50, so a stored 35 gives a slider
        // value of 0.35 and a missing key gives 0.5.
        fragmentMainCameraXScannerSlider.setValue(settings.preferences.getInt(settings.zoomKey, 50) / 100.0f);
        final float value = fragmentMainCameraXScannerSlider.getValue();
        final Camera camera = cameraController.camera;
        // If bind has not produced a camera yet, the value waits in pendingZoom; otherwise
        // pendingZoom is reset to -1 and the value, clamped to 0..1, becomes linear zoom, so 1.2
        // would be applied as 1.0.
        if (camera == null) {
            cameraController.pendingZoom = value;
        }
        else {
            cameraController.pendingZoom = -1.0f;
            final float max = Math.max(0.0f, Math.min(value, 1.0f));
            camera.getCameraControl().setLinearZoom(max);
        }
        // The listener of a camera started before goes with that camera.
        fragmentMainCameraXScannerSlider.clearOnChangeListeners();
        // SliderZoomListener forwards later slider changes to this controller.
        fragmentMainCameraXScannerSlider.addOnChangeListener(new SliderZoomListener(cameraController, 1));
        final float value2 = fragmentMainCameraXScannerSlider.getValue();
        final ZoomGestureHandler listener = new ZoomGestureHandler();
        // Clamped like the camera zoom, so the gesture handler starts inside 0..1.
        listener.zoomLevel = Math.min(1.0f, Math.max(value2, 0.0f));
        // A drag of the slider is the level the next pinch or double tap starts from.
        fragmentMainCameraXScannerSlider.addOnChangeListener((slider, level, fromUser) -> listener.zoomLevel = level);
        Intrinsics.checkNotNull(binding);
        final ScanOverlay fragmentMainCameraXScannerScanOverlay = binding.overlayView;
        Intrinsics.checkNotNullExpressionValue(fragmentMainCameraXScannerScanOverlay, "fragmentMainCameraXScannerScanOverlay");

        // Gesture zoom is routed through this dispatcher built around the slider rather than
        // straight to the camera.
        final ResultDispatcher sliderUpdater = new ResultDispatcher(fragmentMainCameraXScannerSlider, 26);

        Context context = fragmentMainCameraXScannerScanOverlay.getContext();
        // Both detectors use the overlay's context and the handler as callback; the gesture
        // detector also takes it as the double-tap listener.
        listener.scaleGestureDetector = new ScaleGestureDetector(context, listener);
        context = fragmentMainCameraXScannerScanOverlay.getContext();

        GestureDetector gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);
        listener.gestureDetector = gestureDetector;
        listener.listener = new ZoomListener(sliderUpdater);
        // Touches on the overlay feed both detectors through the handler.
        fragmentMainCameraXScannerScanOverlay.setOnTouchListener(listener);

        // The controller is stored only after setup, so stopCamera and onDestroyView stop this
        // instance.
        this.cameraController = cameraController;
        Intrinsics.checkNotNull(binding);
        // Camera views become visible and the message view hides; this is the reverse of
        // stopCamera.
        binding.messageView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(binding);
        binding.previewView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(binding);
        binding.overlayView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(binding);
        binding.sliderView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(binding);
        final View textView = binding.hintView;
        // The hint view is optional in the layout, so it is toggled only when present.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves cameraController set, so a later startCamera stops this instance again before
     * building a new one.
     */
    public final void stopCamera() {
        final BarcodeCamera cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stop();
        }
        final CameraScannerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The message view takes the place of the preview, overlay, slider and hint while no
        // camera runs.
        binding.messageView.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(binding);
        binding.previewView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(binding);
        binding.overlayView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(binding);
        binding.sliderView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(binding);
        final View textView = binding.hintView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }
}
