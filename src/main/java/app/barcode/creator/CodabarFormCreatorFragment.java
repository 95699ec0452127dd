package app.barcode.creator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

public final class CodabarFormCreatorFragment extends SimpleFormCreatorFragment {

    public final B7.j_2 contentConverter = new B7.j_2(
            new ViewBindingFactory(this, 18)
    );

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;
        // 1 is InputType.TYPE_CLASS_TEXT. No length filter is set here, so input of any length
        // reaches the converter check on submit.
        textInputEditText.setInputType(1);
    }

    @Override
    public final B5.a_2 getBarcodeFormat() {
        return B5.a_2.CODABAR;
    }

    @Override
    public final O7.l_2 getContentConverter() {
        return (O7.l_2) this.contentConverter.getValue();
    }
}
