/*
 * Checks text typed in the barcode detail dialog against the rule chosen by caseIndex. It returns
 * an error message String, or null when the text passes. ClickListener case 0 calls it as its
 * value Function1 and shows any message it returns. Each call asks the owner fragment for its view
 * model again, rather than holding one.
 */
package app.actions;

import app.barcode2.AppSettings;
import app.barcode2.CodeEncoderSupplier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Validates the entered text with the check selected by caseIndex; the result is an error
 * message or null.
 */
public final class FieldLookupFunction implements Function1 {
    /**
     * Cases 0, 10 and the default apply fixed-length checks. Cases 2, 4, 5, 6 and 9 share
     * validateText. The remaining cases each call a format-specific validator.
     */
    public final int caseIndex;
    public final BarcodeDetailFragment owner;

    public FieldLookupFunction(BarcodeDetailFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object content) {
        // Input that is not a String throws ClassCastException here, and every branch rejects null
        // through checkNotNullParameter.
        String text = (String) content;
        AppSettings viewModel = null;
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(text, "it");
                viewModel = this.owner.getViewModel();
                // Each fixed-length case pairs its length with its own CodeEncoderSupplier
                // selector: 8 with 1 here, 13 with 0 in case 10, and 12 with 2 in the default
                // case.
                return viewModel.validateFixedLength(text, 8, new CodeEncoderSupplier(viewModel, text, 1));

            case 1:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateUpcE(text);

            case 2:
                Intrinsics.checkNotNullParameter(text, "it");
                // The same general text check is used by cases 4, 5, 6 and 9.
                return this.owner.getViewModel().validateText(text);

            case 3:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateDataMatrix(text);

            case 4:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateText(text);

            case 5:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateText(text);

            case 6:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateText(text);

            case 7:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateCode128(text);

            case 8:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateCode39(text);

            case 9:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateText(text);

            case 10:
                Intrinsics.checkNotNullParameter(text, "it");
                viewModel = this.owner.getViewModel();
                return viewModel.validateFixedLength(text, 13, new CodeEncoderSupplier(viewModel, text, 0));

            case 11:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateItf(text);

            case 12:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateCode93(text);

            case 13:
                Intrinsics.checkNotNullParameter(text, "it");
                return this.owner.getViewModel().validateCodabar(text);

            // Any caseIndex outside 0 to 13, including a negative one, gets the length-12 check.
            default:
                Intrinsics.checkNotNullParameter(text, "it");
                viewModel = this.owner.getViewModel();
                return viewModel.validateFixedLength(text, 12, new CodeEncoderSupplier(viewModel, text, 2));
        }
    }
}
