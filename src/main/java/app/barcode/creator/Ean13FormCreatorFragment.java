package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Ean13FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 23)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;

        // 13 is the full EAN-13 length, check digit included. Longer input is cut off as it is
        // typed or pasted.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(13)
        };

        textInputEditText.setFilters(filters);
        // Shows a numeric keyboard for the digit-only EAN-13 content.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.EAN_13;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) contentConverter.getValue();
    }
}
