package app.barcode.creator;

import app.barcode.ui.ViewBindingFactory;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * There is no onViewCreated override, so the field has no length filter and keeps the input type set by the
 * layout.
 */
public final class AztecFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 17)
    );

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.AZTEC;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) this.contentConverter.getValue();
    }
}
