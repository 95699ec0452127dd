package app.barcode.handlers;

import android.graphics.Bitmap;
import android.util.Log;

import app.barcode2.ScanHolder;
import binarizer.BitmapBinarizer;
import com.google.android.gms.internal.measurement.R1_2;
import concurrent.TaskScope;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import internal.NullChecks;
import intrinsics.CoroutineState;
import scan.BarcodeNotFoundException;
import scan.BarcodeReadException;
import scan.BarcodeReader;
import scan.BarcodeResult;
import scan.InvertedBitmapSource;
import scan.LuminanceBitmapSource;
import suspending.SuspendBlock;
import util.ResultChecks;

/**
 * Decodes a barcode from the bitmap and stores the result on the activity. It also shows or hides
 * the menu depending on whether a barcode was found.
 */
public final class BitmapBarcodeScanCoroutine extends SuspendBlock implements BinaryFunction {
    public final BaseCropActivity activity;
    public final Bitmap bitmap;

    public BitmapBarcodeScanCoroutine(BaseCropActivity baseCropActivity, Bitmap bitmap, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = baseCropActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapBarcodeScanCoroutine) create((ContinuationHandle) obj2, (TaskScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new BitmapBarcodeScanCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseCropActivity baseCropActivity;
        boolean z;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ScanHolder scanHolder = (ScanHolder) this.activity.barcodeAnalyser.getValue();
        scanHolder.getClass();
        Bitmap bitmap = this.bitmap;
        NullChecks.checkParameterNotNull("bitmap", bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 4000x3000 bitmap needs 12,000,000 ints, about 48 MB. At
        // 46341x46341 the product overflows int.
        int[] iArr = new int[width * height];
        // A stride equal to width packs rows with no padding, matching the source dimensions.
        bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
        LuminanceBitmapSource luminanceBitmapSource = new LuminanceBitmapSource(width, height, iArr);
        R1_2 binaryBitmap = new R1_2(new BitmapBinarizer(luminanceBitmapSource));
        BarcodeReader barcodeReader = scanHolder.scanner;
        // The reader is shared through scanHolder. It is reset before each attempt so state from
        // an earlier decode does not carry over.
        barcodeReader.reset();
        BarcodeResult barcodeResult = null;
        try {
            barcodeReader.setHints(null);
            // Only BarcodeNotFoundException triggers the single retry on inverted luminance. Other
            // exceptions from this attempt are not caught here.
            barcodeResult = barcodeReader.decode(binaryBitmap);
        } catch (BarcodeNotFoundException unused) {
            // Retry with inverted colours (light code on dark background)
            InvertedBitmapSource invertedBitmapSource = new InvertedBitmapSource(luminanceBitmapSource);
            R1_2 invertedBinaryBitmap = new R1_2(new BitmapBinarizer(invertedBitmapSource));
            barcodeReader.reset();
            try {
                barcodeReader.setHints(null);
                barcodeResult = barcodeReader.decode(invertedBinaryBitmap);
            } catch (BarcodeReadException unused2) {
                // A failed inverted retry is only logged, and barcodeResult stays null.
                Log.e("BitmapBarcodeAnalyser", "Barcode not found in Bitmap");
            }
        }
        // Assigned on every run, so a failed scan clears any earlier result.
        this.activity.barcodeResult = barcodeResult;
        if (barcodeResult != null) {
            z = true;
            baseCropActivity = this.activity;
        } else {
            baseCropActivity = this.activity;
            z = false;
        }
        // The menu is rebuilt only when the flag actually changes. That rebuild reruns
        // onPrepareOptionsMenu.
        if (baseCropActivity.hasBarcode != z) {
            baseCropActivity.hasBarcode = z;
            baseCropActivity.invalidateOptionsMenu();
        }
        return UnitValue.INSTANCE;
    }
}
