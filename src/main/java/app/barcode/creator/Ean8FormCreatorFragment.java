/*
 * EAN-8 form: a one-field screen with a numeric keyboard and an 8-character cap. Its converter
 * comes from ViewBindingFactory kind 24 on first use.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class Ean8FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 24)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;
        // Up to 8 characters are kept, and anything typed or pasted after that is dropped; a
        // shorter value is left for the converter to judge.
        InputFilter[] inputFilters = {
                new InputFilter.LengthFilter(8)
        };
        textInputEditText.setFilters(inputFilters);
        // Shows a numeric keyboard.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }

    @Override
    public final Function1 getContentConverter() {
        // The cast assumes that ViewBindingFactory kind 24 yields a Function1.
        return (Function1) this.contentConverter.getValue();
    }
}
