/*
 * PDF417 form: a one-field text screen with a 2710-character cap. It uses the converter from
 * ViewBindingFactory kind 26, created on first use.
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

public final class Pdf417FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 26)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is read only after super.onViewCreated, once onCreateView has filled it.
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;
        // At 2710 characters this is the largest cap of these forms.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(2710)};
        textInputEditText.setFilters(inputFilters);
        // The text input type lets any printable characters be typed, not only digits.
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.PDF_417;
    }

    @Override
    public final Function1 getContentConverter() {
        // The cast runs on each call, but the lazy returns the same converter instance every time.
        return (Function1) this.contentConverter.getValue();
    }
}
