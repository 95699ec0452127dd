/*
 * Builds Koin injection parameters that hold the scanned contents, format and BarcodeItem, only
 * when invoke is called. Both kinds return the same parametersOf tuple, so kind does not change
 * the result.
 */
package app.history;

import app.entity.BarcodeItem;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Builds the parsed barcode from scanned contents and format, only when invoke is called.
 */
public final class ScanParseTask implements Function0 {
    public final int kind;
    public final String contents;
    public final String format;
    /**
     * Passed through as the third parameter.
     */
    public final BarcodeItem errorCorrectionLevel;

    public ScanParseTask(String contents, String format, BarcodeItem errorCorrectionLevel, int kind) {
        this.kind = kind;
        this.contents = contents;
        this.format = format;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    @Override
    public final Object invoke() {
        String format = this.format;
        String contents = this.contents;
        BarcodeItem errorCorrectionLevel = this.errorCorrectionLevel;
        switch (this.kind) {
            case 0:
                // Koin parameters are positional, so the consuming definition must read contents,
                // format and item in this order.
                return ParametersHolderKt.parametersOf(contents, format, errorCorrectionLevel);
            default:
                return ParametersHolderKt.parametersOf(contents, format, errorCorrectionLevel);
        }
    }
}
