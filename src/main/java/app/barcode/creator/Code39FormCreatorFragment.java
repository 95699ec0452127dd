package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class Code39FormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 20)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;

        // An 80-character cap. LengthFilter drops anything beyond it, whether typed or pasted.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        textInputEditText.setFilters(filters);
        // Plain text keyboard. Characters Code 39 cannot hold are left to the converter check.
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.CODE_39;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) contentConverter.getValue();
    }
}
