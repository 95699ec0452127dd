package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * UPC-A form. The field takes digits and at most 12 of them.
 */
public final class UpcAFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter;

    public UpcAFormCreatorFragment() {
        super();
        ContentConverterFactory callback = new ContentConverterFactory(this, 2);
        this.contentConverter = LazyKt.lazy(callback);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText = (TextInputEditText) Objects.requireNonNull(binding).textInputEditText;
        // 12 is the full UPC-A length. LengthFilter drops extra characters as they are typed or
        // pasted.
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(12)};
        textInputEditText.setFilters(inputFilters);
        // 2 is InputType.TYPE_CLASS_NUMBER, which shows a numeric keyboard.
        textInputEditText.setInputType(2);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) this.contentConverter.getValue();
    }
}
