/*
 * Owns the scanner's CameraX use cases from binding to teardown. bind waits for the camera
 * provider on the main executor and binds preview and analysis. setZoom either applies a zoom
 * level or parks it. stop tears everything down. The stopped flag, camera and pendingZoom are
 * shared between bind's listener and the other two methods, and once stopped the object does
 * nothing further.
 */
package app.zoom;

import android.content.Context;
import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.barcode.handlers.ValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The scanner's camera: a CameraX preview and an image analysis on the back camera, bound to a
 * lifecycle owner. The camera provider arrives asynchronously, so camera stays null until the
 * binding is done; a zoom set before that waits in pendingZoom (-1 = none) and is applied then.
 */
public final class BarcodeCamera {
    public final Context context;
    public final Lazy<ResolutionSelector> resolutionSelector = LazyKt.lazy(new ValueFactory(14));
    public final Lazy<CameraSelector> cameraSelector = LazyKt.lazy(new ValueFactory(15));
    public final Lazy<Preview> preview = LazyKt.lazy(new ValueFactory(16));
    /**
     * Only the newest frame is kept, so a slow decode drops frames instead of queueing them.
     */
    public final Lazy<ImageAnalysis> imageAnalysis = LazyKt.lazy(() -> new ImageAnalysis.Builder()
            .setResolutionSelector(this.resolutionSelector.getValue())
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build());
    // The analyzer runs here, one frame at a time, off the main thread.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until bind's listener finishes and again after stop; setZoom uses it to choose between
     * applying and parking a zoom.
     */
    public Camera camera;
    public float pendingZoom = -1.0f;
    /**
     * Kept so stop can unbind just this object's two use cases rather than everything bound to the
     * provider.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Set by stop and read by bind's listener, which runs later on the main thread, so a screen
     * closed before the provider arrives binds nothing.
     */
    public boolean stopped;

    public BarcodeCamera(Context context) {
        this.context = context;
    }

    /**
     * Binds preview and analysis to owner once the camera provider is ready. A stop before that
     * cancels the binding; a device without a usable camera is logged and leaves camera null.
     */
    public final void bind(LifecycleOwner owner, PreviewView previewView) {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this.context);
        future.addListener(() -> {
            if (this.stopped) {
                return;
            }
            try {
                // The listener runs only once the future is done, so get returns at once or throws
                // the failure.
                final ProcessCameraProvider provider = future.get();
                this.cameraProvider = provider;
                final Preview preview = this.preview.getValue();
                // The surface provider is set before binding so the preview has somewhere to draw
                // as soon as the camera opens.
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                // Throws when, for example, no camera matches the selector; the catch below logs
                // it and camera stays null.
                final Camera camera = provider.bindToLifecycle(owner, this.cameraSelector.getValue(), preview, this.imageAnalysis.getValue());
                this.camera = camera;
                // A parked zoom is applied once and then cleared. -1 marks none, and any negative
                // value parked by setZoom is skipped the same way.
                if (this.pendingZoom >= 0.0f) {
                    camera.getCameraControl().setLinearZoom(this.pendingZoom);
                    this.pendingZoom = -1.0f;
                }
            } catch (ExecutionException | InterruptedException | RuntimeException e) {
                Log.e("BarcodeCamera", "Camera binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this.context));
    }

    /**
     * Sets the linear zoom (clamped to 0..1) on the bound camera, or keeps it for the binding.
     */
    public final void setZoom(float value) {
        final Camera camera = this.camera;
        if (camera == null) {
            this.pendingZoom = value;
        } else {
            this.pendingZoom = -1.0f;
            // Clamped before use: 1.4 becomes 1.0 and -0.2 becomes 0.0.
            camera.getCameraControl().setLinearZoom(Math.max(0.0f, Math.min(value, 1.0f)));
        }
    }

    /**
     * Unbinds this camera's use cases, stops the analyzer and its thread. The controller is not
     * started again; the scanner builds a new one.
     */
    public final void stop() {
        this.stopped = true;
        // isInitialized avoids building the analysis use case only to clear it when bind never
        // used it.
        if (this.imageAnalysis.isInitialized()) {
            this.imageAnalysis.getValue().clearAnalyzer();
        }
        final ProcessCameraProvider provider = this.cameraProvider;
        // No provider means bind never finished, so nothing was bound.
        if (provider != null) {
            provider.unbind(this.preview.getValue(), this.imageAnalysis.getValue());
        }
        this.camera = null;
        // shutdown lets a frame already being analyzed finish but accepts no new work.
        this.executor.shutdown();
    }
}
