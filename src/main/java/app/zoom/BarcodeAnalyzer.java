/*
 * Turns camera frames into a ZXing result and passes the first one found to the scanner's UI.
 * analyze checks delivered, calls decode and closes every frame. decode builds an upright
 * luminance array through readLuminancePlane or a bitmap, then rotate and viewfinderCrop, and runs
 * the shared reader. The reader and delivered are kept across frames, and the reader holds state
 * between decodeWithState and reset, so frames are decoded one at a time.
 */
package app.zoom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.norrolia.barcodescanner.presentation.customView.ScanOverlay;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.QualifierKt;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.entity.BarcodeItem;
import app.history.ScanTask;
import app.history.ScannerFragment;

import kotlin.jvm.internal.Reflection;

/**
 * Decodes camera frames with ZXing. Each frame is turned upright (by the rotation CameraX
 * reports) and cut to the part the overlay's viewfinder shows; the first code found goes to
 * ScanTask kind 0 on the main thread, and later frames are dropped so one scan is handled once.
 * Variant 0 reads the frame's luminance plane directly; variant 1 (below API 23) converts the
 * frame with ImageProxy.toBitmap and reads the luminance from its pixels.
 */
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final ScannerFragment fragment;
    public final int variant;
    public final Activity activity;
    // Null when the scanner's view is gone; frames are then decoded whole.
    public final ScanOverlay overlay;
    public final MultiFormatReader reader = new MultiFormatReader();
    public final AtomicBoolean delivered = new AtomicBoolean(false);

    public BarcodeAnalyzer(ScannerFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
        // The activity is taken here because requireActivity throws once the fragment is detached,
        // while frames can still arrive on the analysis thread.
        this.activity = fragment.requireActivity();
        // The overlay is read once, so a view rebuilt later is not seen by this analyzer.
        this.overlay = fragment.binding != null ? fragment.binding.overlayView : null;
    }

    @Override
    public final void analyze(ImageProxy image) {
        try {
            // Early exit once a code was delivered; the finally below still closes the image.
            if (this.delivered.get()) {
                return;
            }
            final Result result = decode(image);
            // compareAndSet makes the delivery happen at most once even if two frames both decode
            // a code; the later result is dropped, and nothing in this class sets delivered back.
            if (result != null && this.delivered.compareAndSet(false, true)) {
                final Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
                // With no metadata, or a format without an error correction level, the level is
                // null and is passed to Koin's parameters as is.
                final Object level = metadata != null ? metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL) : null;
                final BarcodeItem errorCorrectionLevel = AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(
                        Reflection.getOrCreateKotlinClass(BarcodeItem.class),
                        QualifierKt.named("koinNamedErrorCorrectionLevelByString"),
                        () -> ParametersHolderKt.parametersOf(level != null ? level.toString() : null));
                // The task runs on the main thread; this thread only reads the result into it.
                this.activity.runOnUiThread(new ScanTask(result.getText(), result.getBarcodeFormat().name(), this.fragment, errorCorrectionLevel, this.fragment, result, 0));
            }
        } finally {
            // Closing is required: CameraX hands the analyzer no further frame until this one is
            // closed, so a missed close would stall scanning.
            image.close();
        }
    }

    /**
     * Returns the code in the frame, or null when none is read.
     */
    public final Result decode(ImageProxy image) {
        int width;
        int height;
        byte[] luminance;
        if (this.variant == 0) {
            width = image.getWidth();
            height = image.getHeight();
            // Plane 0 is the Y (luminance) plane of the YUV frame, which is what ZXing binarizes.
            luminance = readLuminancePlane(image.getPlanes()[0], width, height);
        } else {
            final Bitmap bitmap = image.toBitmap();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            final int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // getMatrix gives one luminance byte per pixel, width x height, the same layout as the
            // Y plane, so both variants continue alike.
            luminance = new RGBLuminanceSource(width, height, pixels).getMatrix();
        }
        final int rotation = image.getImageInfo().getRotationDegrees();
        if (rotation != 0) {
            // A 640x480 frame at 90 degrees becomes 480 wide and 640 high, so width and height
            // swap. At 180 they stay as they are.
            luminance = rotate(luminance, width, height, rotation);
            if (rotation == 90 || rotation == 270) {
                final int swap = width;
                width = height;
                height = swap;
            }
        }
        final Rect crop = viewfinderCrop(width, height);
        final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, crop.left, crop.top, crop.width(), crop.height(), false);
        try {
            return this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // Not found, or a code that fails its checksum or format: the next frame is tried.
            return null;
        } finally {
            // Runs after every attempt, found or not, so state from decodeWithState does not carry
            // into the next frame.
            this.reader.reset();
        }
    }

    /**
     * Copies the Y plane into width x height bytes, skipping row padding and interleaved bytes.
     */
    public static byte[] readLuminancePlane(ImageProxy.PlaneProxy plane, int width, int height) {
        final ByteBuffer buffer = plane.getBuffer();
        final int rowStride = plane.getRowStride();
        final int pixelStride = plane.getPixelStride();
        final byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            // rowStride can exceed width because of row padding: with width 640 and stride 704,
            // row 1 starts at byte 704 and the last 64 bytes of each row are skipped.
            final int rowStart = y * rowStride;
            if (pixelStride == 1) {
                // With one byte per pixel the row is copied in bulk. This moves the buffer
                // position, which the absolute reads in the other branch ignore.
                buffer.position(rowStart);
                buffer.get(luminance, y * width, width);
            } else {
                for (int x = 0; x < width; x++) {
                    // Otherwise every pixelStride-th byte is a Y sample: stride 2 reads bytes 0,
                    // 2, 4 and so on of the row.
                    luminance[y * width + x] = buffer.get(rowStart + x * pixelStride);
                }
            }
        }
        return luminance;
    }

    /**
     * Rotates a width x height luminance image clockwise by 90, 180 or 270 degrees.
     */
    public static byte[] rotate(byte[] data, int width, int height, int degrees) {
        final byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final byte value = data[y * width + x];
                if (degrees == 90) {
                    // Clockwise 90: source column x becomes row x and source row y becomes column
                    // height-1-y. With 640x480, pixel (0,0) lands at index 479, the top-right of
                    // the 480-wide result.
                    rotated[x * height + (height - 1 - y)] = value;
                } else if (degrees == 180) {
                    rotated[(height - 1 - y) * width + (width - 1 - x)] = value;
                } else {
                    // Any degrees value other than 90 or 180 is handled as 270: source column x
                    // becomes row width-1-x and source row y becomes column y.
                    rotated[(width - 1 - x) * height + y] = value;
                }
            }
        }
        return rotated;
    }

    /**
     * The viewfinder in frame coordinates. The preview fills the view and crops the frame's
     * overflow equally on both sides (PreviewView's FILL_CENTER), so the overlay's rectangle is
     * mapped back through that scale and offset. Before the overlay is measured the whole frame
     * is used.
     */
    public final Rect viewfinderCrop(int width, int height) {
        final ScanOverlay overlay = this.overlay;
        final Rect frame = new Rect(0, 0, width, height);
        if (overlay == null || overlay.getWidth() == 0 || overlay.getHeight() == 0) {
            return frame;
        }
        final Rect finder = overlay.getViewfinderRect();
        if (finder.isEmpty()) {
            return frame;
        }
        // With an overlay of 1080x2160 and a frame of 480x640, scale is max(2.25, 3.375) = 3.375.
        // The frame then shows 1620 wide, so offsetX = -270 and offsetY = 0. A finder left edge of
        // 240 maps to (240 + 270) / 3.375 = 151.
        final float scale = Math.max(overlay.getWidth() / (float) width, overlay.getHeight() / (float) height);
        final float offsetX = (overlay.getWidth() - width * scale) / 2.0f;
        final float offsetY = (overlay.getHeight() - height * scale) / 2.0f;
        final Rect crop = new Rect(
                Math.round((finder.left - offsetX) / scale),
                Math.round((finder.top - offsetY) / scale),
                Math.round((finder.right - offsetX) / scale),
                Math.round((finder.bottom - offsetY) / scale));
        // intersect clamps the crop to the frame in place; when they don't overlap it returns
        // false and the whole frame is used.
        if (!crop.intersect(frame)) {
            return frame;
        }
        return crop;
    }
}
