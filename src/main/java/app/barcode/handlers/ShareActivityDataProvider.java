package app.barcode.handlers;

import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShareActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShortcutActivity;

import extensions.BarcodeFactory;
import functions.BarcodeSupplier;
import scan.BarcodeResult;

/**
 * Every kind returns the same parameter holder. Kinds 0 and 1 first read a static field of their
 * activity class, which forces that class to be initialised.
 */
public final class ShareActivityDataProvider implements BarcodeSupplier {
    public final int kind;
    public final BarcodeResult barcodeResult;

    public ShareActivityDataProvider(BarcodeResult barcodeResult, int i) {
        this.kind = i;
        this.barcodeResult = barcodeResult;
    }

    @Override
    public final Object create() {
        BarcodeResult barcodeResult = this.barcodeResult;
        switch (this.kind) {
            case 0:
                int i = BarcodeScanFromImageShareActivity.STATIC_STATE;
                return BarcodeFactory.parametersOf(barcodeResult);
            case 1:
                int i2 = BarcodeScanFromImageShortcutActivity.STATIC_STATE;
                return BarcodeFactory.parametersOf(barcodeResult);
            default:
                // Other kinds return the same holder without touching either activity class.
                return BarcodeFactory.parametersOf(barcodeResult);
        }
    }
}
