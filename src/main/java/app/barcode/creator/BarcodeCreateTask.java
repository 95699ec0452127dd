package app.barcode.creator;

import generator.BarcodeFactory;
import model.BarcodeItem;

/**
 * Holds the creation inputs as given and builds the barcode only when b() is called.
 */
public final class BarcodeCreateTask implements O7.a_2 {
    public final BarcodeItem errorCorrection;
    public final String contents;
    public final B5.a_2 format;
    public final int variant;

    public BarcodeCreateTask(String str, B5.a_2 barcodeFormat, BarcodeItem barcodeItem, int variant) {
        this.variant = variant;
        this.contents = str;
        this.format = barcodeFormat;
        this.errorCorrection = barcodeItem;
    }

    @Override
    public final Object b() {
        Object barcode;
        BarcodeItem barcodeItem = this.errorCorrection;
        String str = this.contents;
        B5.a_2 barcodeFormat = this.format;
        switch (this.variant) {
            case 0:
                // The format is passed by enum name, e.g. "EAN_13". Every variant takes this same
                // call.
                barcode = BarcodeFactory.create(str, barcodeFormat.name(), barcodeItem);
                break;
            default:
                barcode =
                        BarcodeFactory.create(str, barcodeFormat.name(), barcodeItem);
                break;
        }
        return barcode;
    }
}
