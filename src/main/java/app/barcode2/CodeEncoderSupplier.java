/*
 * Defers a check-digit calculation on data until invoke is called. kind selects the arguments
 * passed to AppSettings.computeCheckDigit: (1, 3, 13) for 0, (3, 1, 8) for 1, and (3, 1, 12) for
 * any other value.
 */
package app.barcode2;

import kotlin.jvm.functions.Function0;

public final class CodeEncoderSupplier implements Function0 {

    public final AppSettings owner;

    public final String data;

    public final int kind;

    public CodeEncoderSupplier(AppSettings owner, String data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // owner is touched only by this call, which throws NullPointerException if it is
                // null. The calculation itself is static.
                this.owner.getClass();
                return AppSettings.computeCheckDigit(1, 3, 13, this.data);
            case 1:
                this.owner.getClass();
                return AppSettings.computeCheckDigit(3, 1, 8, this.data);
            default:
                this.owner.getClass();
                return AppSettings.computeCheckDigit(3, 1, 12, this.data);
        }
    }
}
