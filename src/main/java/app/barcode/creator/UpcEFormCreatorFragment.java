package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * UPC-E form with a numeric field capped at 8 characters.
 */
public final class UpcEFormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter;

    public UpcEFormCreatorFragment() {
        super();

        this.contentConverter = new B7.j_2(new ContentConverterInitializer(this, 3));
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;

        // 8 is the full UPC-E length. Shorter input still reaches the converter check when the
        // form is submitted.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(8)
        };

        textInputEditText.setFilters(filters);
        // Shows a numeric keyboard, matching the digit-only UPC-E content.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.UPC_E;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) contentConverter.getValue();
    }
}
