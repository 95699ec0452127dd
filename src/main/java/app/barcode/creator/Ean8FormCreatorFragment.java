package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Ean8FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 24)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;
        // 8 is the full EAN-8 length, check digit included. Longer input is cut off as it is typed
        // or pasted.
        InputFilter[] inputFilters = {
                new InputFilter.LengthFilter(8)
        };
        textInputEditText.setFilters(inputFilters);
        // 2 is InputType.TYPE_CLASS_NUMBER, which shows a numeric keyboard.
        textInputEditText.setInputType(2);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.EAN_8;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
