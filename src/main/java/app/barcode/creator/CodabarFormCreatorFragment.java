package app.barcode.creator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class CodabarFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 18)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).textInputEditText;
        // 1 is InputType.TYPE_CLASS_TEXT. No length filter is set here, so input of any length
        // reaches the converter check on submit.
        textInputEditText.setInputType(1);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.CODABAR;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) this.contentConverter.getValue();
    }
}
