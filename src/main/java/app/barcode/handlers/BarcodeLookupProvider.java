package app.barcode.handlers;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

public final class BarcodeLookupProvider implements O7.a_2 {
    public final Barcode barcode;

    public final int kind;

    public BarcodeLookupProvider(Barcode barcode, int i) {
        this.kind = i;
        this.barcode = barcode;
    }

    @Override // O7.a_2
    public final Object b() {
        // Kinds 0, 2 and 4 pass the whole barcode. Every other kind, including unknown values,
        // passes only its contents and format.
        switch (this.kind) {
            default:
                return t7.d_2.t(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 4:
                return t7.d_2.t(this.barcode);
            case 3:
                return t7.d_2.t(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 2:
                return t7.d_2.t(this.barcode);
            case 1:
                return t7.d_2.t(this.barcode.getContents(), this.barcode.getBarcodeFormat());
            case 0: {
                int marker = BarcodeAnalysisActivity.MARKER;
                return t7.d_2.t(this.barcode);
            }
        }
    }
}
