package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Code93FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 21)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;
        // An 80-character cap, the same as the Code 39 and Code 128 forms.
        InputFilter[] inputFilters = {
                new InputFilter.LengthFilter(80)
        };
        textInputEditText.setFilters(inputFilters);
        // 1 is InputType.TYPE_CLASS_TEXT, so letters and symbols can be entered.
        textInputEditText.setInputType(1);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.CODE_93;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
