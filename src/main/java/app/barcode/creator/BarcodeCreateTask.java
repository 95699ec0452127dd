/*
 * Deferred parameter builder for a Koin lookup: submitContents passes an instance when it resolves
 * a Barcode, and Koin calls invoke to get the parameters. The variant only picks a switch branch,
 * and both branches build the same three values: the contents, the format's enum name, and the
 * error-correction item.
 */
package app.barcode.creator;

import app.entity.BarcodeItem;

import com.google.zxing.BarcodeFormat;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Holds the creation inputs as given and builds the Koin parameters of the barcode only when
 * invoke() is called.
 */
public final class BarcodeCreateTask implements Function0 {
    public final BarcodeItem errorCorrection;
    public final String contents;
    public final BarcodeFormat format;
    public final int variant;

    public BarcodeCreateTask(String contents, BarcodeFormat format, BarcodeItem errorCorrection, int variant) {
        this.variant = variant;
        this.contents = contents;
        this.format = format;
        this.errorCorrection = errorCorrection;
    }

    @Override
    public final Object invoke() {
        Object parameters;
        BarcodeItem barcodeItem = this.errorCorrection;
        String contents = this.contents;
        BarcodeFormat barcodeFormat = this.format;
        // submitContents passes variant 0; any other value takes the default branch, which builds
        // the same list.
        switch (this.variant) {
            case 0:
                parameters = ParametersHolderKt.parametersOf(contents, barcodeFormat.name(), barcodeItem);
                break;
            default:
                parameters =
                        ParametersHolderKt.parametersOf(contents, barcodeFormat.name(), barcodeItem);
                break;
        }
        return parameters;
    }
}
