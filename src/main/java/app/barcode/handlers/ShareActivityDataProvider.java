package app.barcode.handlers;

import com.google.zxing.Result;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Every kind returns the same parameter holder: kind 0 is used by the share activity, kind 1 by
 * the shortcut activity.
 */
public final class ShareActivityDataProvider implements Function0 {
    public final int kind;
    public final Result barcodeResult;

    public ShareActivityDataProvider(Result barcodeResult, int kind) {
        this.kind = kind;
        this.barcodeResult = barcodeResult;
    }

    @Override
    public final Object invoke() {
        Result barcodeResult = this.barcodeResult;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(barcodeResult);
            case 1:
                return ParametersHolderKt.parametersOf(barcodeResult);
            default:
                return ParametersHolderKt.parametersOf(barcodeResult);
        }
    }
}
