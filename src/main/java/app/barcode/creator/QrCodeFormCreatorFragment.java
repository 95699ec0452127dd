/*
 * Base for the QR forms: it fixes the format to QR_CODE, takes error correction from the settings
 * default, and supplies the converter from ViewBindingFactory kind 16. Subclasses provide the view
 * and getContents.
 */
package app.barcode.creator;

import app.barcode.ui.ViewBindingFactory;
import app.entity.BarcodeItem;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public abstract class QrCodeFormCreatorFragment extends BaseFormCreatorFragment {

    public final Lazy contentConverter;

    public QrCodeFormCreatorFragment() {
        super();
        this.contentConverter = LazyKt.lazy(
                new ViewBindingFactory(this, 16)
        );
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.QR_CODE;
    }

    /**
     * Unlike the other overrides this one is not final, so a subclass may return its own
     * converter.
     */
    @Override
    public Function1 getContentConverter() {
        return (Function1) this.contentConverter.getValue();
    }

    @Override
    public final BarcodeItem getErrorCorrection() {
        return getSettings().getDefaultErrorCorrection();
    }
}
