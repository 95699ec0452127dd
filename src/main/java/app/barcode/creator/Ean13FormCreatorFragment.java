/*
 * EAN-13 form: one numeric field capped at 13 characters. Its converter comes from
 * ViewBindingFactory kind 23 and is built once on first use.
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

public final class Ean13FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 23)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;

        // The cap of 13 only bounds the length; shorter input still reaches the converter, which
        // decides whether it is valid.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(13)
        };

        textInputEditText.setFilters(filters);
        // TYPE_CLASS_NUMBER shows a number keyboard and limits key input to digits.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) contentConverter.getValue();
    }
}
