/*
 * Creates one ZXing MultiFormatReader per holder instance and keeps it in a final field.
 */
package app.barcode2;

import com.google.zxing.MultiFormatReader;

public final class ScanHolder {

    public final MultiFormatReader scanner = new MultiFormatReader();
}
