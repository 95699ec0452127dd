/*
 * Runs one decode pass over a cropped bitmap. The pixels go to ZXing as luminance, and the reader
 * from the activity's ScanHolder tries the normal image and then its inverse. The outcome is then
 * posted to the activity. create makes a fresh instance per launch, and invokeSuspend has no
 * suspension point, so the whole pass runs in one call.
 */
package app.barcode.handlers;

import android.graphics.Bitmap;
import android.util.Log;

import app.barcode2.ScanHolder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Decodes a barcode from the bitmap and stores the result on the activity. It also shows or hides
 * the menu depending on whether a barcode was found. The decode runs on the dispatcher that
 * launches it; the result and the menu are updated on the main thread.
 */
public final class BitmapBarcodeScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseCropActivity activity;
    public final Bitmap bitmap;

    public BitmapBarcodeScanCoroutine(BaseCropActivity baseCropActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = baseCropActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapBarcodeScanCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapBarcodeScanCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getClass() only forces a null check: a null holder throws NullPointerException here.
        ScanHolder scanHolder = (ScanHolder) this.activity.barcodeAnalyser.getValue();
        scanHolder.getClass();
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, with stride equal to width, so rows are packed; a 1000×800 crop
        // needs 800,000 ints, about 3.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource luminanceBitmapSource = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceBitmapSource));
        MultiFormatReader barcodeReader = scanHolder.scanner;
        // The holder comes from the activity's lazy, so every decode of this activity reuses the
        // same reader, and its state is cleared first.
        barcodeReader.reset();
        Result barcodeResult = null;
        try {
            // With null hints the reader falls back to its default set of format readers.
            barcodeReader.setHints(null);
            // Any read failure (not found, checksum, format) triggers the single retry on
            // inverted luminance.
            barcodeResult = barcodeReader.decode(binaryBitmap);
        } catch (ReaderException unused) {
            // Retry with inverted colours (light code on dark background)
            InvertedLuminanceSource invertedBitmapSource = new InvertedLuminanceSource(luminanceBitmapSource);
            BinaryBitmap invertedBinaryBitmap = new BinaryBitmap(new HybridBinarizer(invertedBitmapSource));
            barcodeReader.reset();
            try {
                barcodeReader.setHints(null);
                barcodeResult = barcodeReader.decode(invertedBinaryBitmap);
            } catch (ReaderException unused2) {
                // Both attempts failed: barcodeResult stays null and is still posted, which clears
                // any earlier barcode.
                Log.e("BitmapBarcodeAnalyser", "Barcode not found in Bitmap");
            }
        }
        final Result found = barcodeResult;
        final BaseCropActivity baseCropActivity = this.activity;
        baseCropActivity.runOnUiThread(() -> {
            baseCropActivity.barcodeResult = found;
            final boolean hasBarcode = found != null;
            // The menu is rebuilt only when the found/not-found state flips; two finds in a row
            // just replace barcodeResult.
            if (baseCropActivity.hasBarcode != hasBarcode) {
                baseCropActivity.hasBarcode = hasBarcode;
                baseCropActivity.invalidateOptionsMenu();
            }
        });
        return Unit.INSTANCE;
    }
}
