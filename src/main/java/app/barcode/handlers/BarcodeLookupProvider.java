/*
 * Supplies Koin injection parameters built from one barcode, and kind decides their shape, so the
 * receiving definition must expect that shape.
 */
package app.barcode.handlers;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class BarcodeLookupProvider implements Function0 {
    public final Barcode barcode;

    public final int kind;

    public BarcodeLookupProvider(Barcode barcode, int kind) {
        this.kind = kind;
        this.barcode = barcode;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 4 pass the whole Barcode, while 1, 3 and any other value pass contents
        // then format; for example, kind 7 yields (contents, format).
        switch (this.kind) {
            default:
                return ParametersHolderKt.parametersOf(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 4:
                return ParametersHolderKt.parametersOf(this.barcode);
            case 3:
                return ParametersHolderKt.parametersOf(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 2:
                return ParametersHolderKt.parametersOf(this.barcode);
            case 1:
                return ParametersHolderKt.parametersOf(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 0: {
                return ParametersHolderKt.parametersOf(this.barcode);
            }
        }
    }
}
