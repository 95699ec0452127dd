package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * UPC-A form. The field takes digits and at most 12 of them.
 */
public final class UpcAFormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter;

    public UpcAFormCreatorFragment() {
        super();
        ContentConverterInitializer callback = new ContentConverterInitializer(this, 2);
        this.contentConverter = new B7.j_2(callback);
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText = (TextInputEditText) Objects.requireNonNull(binding).Z;
        // 12 is the full UPC-A length. LengthFilter drops extra characters as they are typed or
        // pasted.
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(12)};
        textInputEditText.setFilters(inputFilters);
        // 2 is InputType.TYPE_CLASS_NUMBER, which shows a numeric keyboard.
        textInputEditText.setInputType(2);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.UPC_A;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
