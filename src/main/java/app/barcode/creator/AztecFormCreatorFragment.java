package app.barcode.creator;

import app.barcode.ui.ViewBindingFactory;

/**
 * There is no N override, so the field has no length filter and keeps the input type set by the
 * layout.
 */
public final class AztecFormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 17)
    );

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.AZTEC;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
