/*
 * Builds the Koin parameter holder of firstText, secondText and barcodeItem, in that order, for a
 * definition that takes these three values.
 */
package app.barcode.handlers;

import app.entity.BarcodeItem;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ShareActivityStringProvider implements Function0 {
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final BarcodeItem barcodeItem;

    public ShareActivityStringProvider(String firstText, String secondText, BarcodeItem barcodeItem, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.barcodeItem = barcodeItem;
    }

    @Override
    public final Object invoke() {
        BarcodeItem barcodeItem = this.barcodeItem;
        String secondText = this.secondText;
        String firstText = this.firstText;
        // Both branches return the same holder, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(firstText, secondText, barcodeItem);
            default:
                return ParametersHolderKt.parametersOf(firstText, secondText, barcodeItem);
        }
    }
}
