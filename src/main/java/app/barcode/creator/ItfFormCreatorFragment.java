package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class ItfFormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter;

    public ItfFormCreatorFragment() {
        this.contentConverter = new B7.j_2(new ViewBindingFactory(this, 25));
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;

        // Unlike EAN and UPC, ITF has no fixed length here. There is only an 80-character cap, and
        // the digit count is left to the converter on submit.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        textInputEditText.setFilters(filters);
        // Shows a numeric keyboard for the digit-only ITF content.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.ITF;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) contentConverter.getValue();
    }
}
