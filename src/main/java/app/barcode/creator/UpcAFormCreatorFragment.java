/*
 * UPC-A form: a numeric field limited to 12 characters. Its converter comes from
 * ContentConverterFactory kind 2 instead of ViewBindingFactory and is built once on first use.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class UpcAFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter;

    public UpcAFormCreatorFragment() {
        super();
        // Set after super(), so the field stays null while the base constructors run.
        this.contentConverter = LazyKt.lazy(new ContentConverterFactory(this, 2));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText = Objects.requireNonNull(binding).textInputEditText;
        // The filter keeps at most 12 characters; shorter values are passed on for the converter
        // to judge.
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(12)};
        textInputEditText.setFilters(inputFilters);
        // Shows a numeric keyboard.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public final Function1 getContentConverter() {
        // The cast assumes that ContentConverterFactory kind 2 yields a Function1.
        return (Function1) this.contentConverter.getValue();
    }
}
