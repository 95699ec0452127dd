package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Code128FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter;

    public Code128FormCreatorFragment() {
        super();
        this.contentConverter = new B7.j_2(
                new ViewBindingFactory(this, 19)
        );
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;

        // Caps input at 80 characters. Extra characters are dropped as typed or pasted.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        textInputEditText.setFilters(filters);
        // The text keyboard lets any character through, so only the converter check limits the
        // Code 128 content.
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.CODE_128;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) contentConverter.getValue();
    }
}
