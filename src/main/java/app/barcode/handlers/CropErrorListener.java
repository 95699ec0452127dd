package app.barcode.handlers;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles completion of the crop view's image load. The same class is also registered for overlay
 * moves.
 */
public final class CropErrorListener implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnSetCropOverlayMovedListener {
    public final BaseCropActivity host;

    public CropErrorListener(BaseCropActivity host) {
        this.host = host;
    }

    @Override
    public void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exc) {
        Intrinsics.checkNotNullParameter(uri, "<unused var>");
        // exc is never inspected, so this step runs after both successful and failed loads.
        cropImage(this.host.getViewBinding().cropImageView);
    }

    /**
     * A moved crop frame is cropped again, so the new area is decoded as well.
     */
    @Override
    public void onCropOverlayMoved(Rect rect) {
        cropImage(this.host.getViewBinding().cropImageView);
    }

    /**
     * Crops asynchronously with the cropper's defaults; the result reaches the view's
     * OnCropImageCompleteListener.
     */
    public static void cropImage(CropImageView cropImageView) {
        cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
    }
}
