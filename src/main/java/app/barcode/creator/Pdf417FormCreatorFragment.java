package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Pdf417FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 26)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;
        // At 2710 characters this is the largest cap of these forms. 1 is
        // InputType.TYPE_CLASS_TEXT.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(2710)};
        textInputEditText.setFilters(inputFilters);
        textInputEditText.setInputType(1);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.PDF_417;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
