/*
 * Starts a barcode decode for each cropped bitmap in the activity's lifecycle scope and keeps its
 * Job in jobRef. The caller owns jobRef, and it is read and replaced on every crop, so all crops
 * of one activity must share the same holder.
 */
package callbacks;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import com.canhub.cropper.CropImageView;

import app.barcode.handlers.BaseCropActivity;
import app.barcode.handlers.BitmapBarcodeScanCoroutine;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Receives each finished crop and decodes its bitmap off the main thread. The running decode is
 * kept in jobRef and cancelled when a newer crop arrives, so the newest crop wins.
 */
public final class CropCompleteHandler implements CropImageView.OnCropImageCompleteListener {
    // Decodes run one at a time: they share ScanHolder's reader, which is not thread-safe, and a
    // cancelled decode still runs to its end.
    public static final CoroutineDispatcher DECODE_DISPATCHER = Dispatchers.getDefault().limitedParallelism(1, null);

    public final BaseCropActivity activity;
    // BaseCropActivity passes 5; the value does not change the handling.
    public final int kind;
    public final Ref.ObjectRef jobRef;

    public CropCompleteHandler(BaseCropActivity activity, int kind, Ref.ObjectRef jobRef) {
        this.activity = activity;
        this.kind = kind;
        this.jobRef = jobRef;
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The bitmap, or the one read back from the crop's file; a failed crop gives none.
        final Bitmap bitmap = result.getBitmap(this.activity);
        if (bitmap == null) {
            return;
        }
        // Only the previous job is cancelled; if it already finished, cancel does nothing.
        final Job previous = (Job) this.jobRef.element;
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        // The lifecycle scope cancels the job when the activity is destroyed. The new Job replaces
        // the old one in jobRef so the next crop can cancel it.
        this.jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), DECODE_DISPATCHER, CoroutineStart.DEFAULT, new BitmapBarcodeScanCoroutine(this.activity, bitmap, null));
    }
}
