/*
 * Code 39 form: a one-field text screen with an 80-character cap. It uses the converter from
 * ViewBindingFactory kind 20, created on first access.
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

public final class Code39FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 20)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;

        // Input past 80 characters is cut off by the filter as it is entered, so the converter
        // never sees more than that.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        // This array replaces any filters the layout had set on the field.
        textInputEditText.setFilters(filters);
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.CODE_39;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) contentConverter.getValue();
    }
}
