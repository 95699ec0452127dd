package app.barcode.handlers;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

import cropevents.OnCropOverlayMovedListener;
import cropevents.OnImageUriCompleteListener;
import internal.NullChecks;

/**
 * Handles completion of the crop view's image load. The same class is also registered for overlay
 * moves.
 */
public final class CropErrorListener implements OnImageUriCompleteListener, OnCropOverlayMovedListener {
    public final BaseCropActivity host;

    public CropErrorListener(BaseCropActivity baseCropActivity) {
        this.host = baseCropActivity;
    }

    @Override
    public void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exc) {
        NullChecks.checkParameterNotNull("<unused var>", uri);
        // exc is never inspected, so this step runs after both successful and failed loads.
        CropImageView.d(this.host.getViewBinding().cropImageView);
    }
}
