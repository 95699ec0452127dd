package app.barcode.handlers;

import app.entity.BarcodeItem;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Builds Koin parameters in the order firstText, secondText, barcodeItem. The definition that
 * consumes them must read them in this order.
 */
public final class ShareActivityStringProvider implements Function0 {
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final BarcodeItem barcodeItem;

    public ShareActivityStringProvider(String str, String str2, BarcodeItem barcodeItem, int i) {
        this.kind = i;
        this.firstText = str;
        this.secondText = str2;
        this.barcodeItem = barcodeItem;
    }

    @Override
    public final Object invoke() {
        BarcodeItem barcodeItem = this.barcodeItem;
        String str = this.secondText;
        // The local names are swapped: str holds secondText and str2 holds firstText. The
        // parameters still go first, second, item.
        String str2 = this.firstText;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(str2, str, barcodeItem);
            // Any kind other than 0 takes this branch, which returns the same parameters as kind
            // 0.
            default:
                return ParametersHolderKt.parametersOf(str2, str, barcodeItem);
        }
    }
}
