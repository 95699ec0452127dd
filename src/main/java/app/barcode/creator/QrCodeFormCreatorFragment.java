package app.barcode.creator;

import app.barcode.ui.ViewBindingFactory;
import model.BarcodeItem;

/**
 * Every subclass produces QR_CODE. Only the converter can be overridden, because it is not final.
 */
public abstract class QrCodeFormCreatorFragment extends BaseFormCreatorFragment {

    public final B7.j_2 contentConverter;

    public QrCodeFormCreatorFragment() {
        super();
        this.contentConverter = new B7.j_2(
                new ViewBindingFactory(this, 16)
        );
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.QR_CODE;
    }

    @Override
    public O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }

    @Override
    public final BarcodeItem getErrorCorrection() {
        // The level is read from settings on each call, not fixed when the fragment is created.
        return getSettings().getDefaultErrorCorrection();
    }
}
