/*
 * ITF form: one numeric field capped at 80 characters. Its converter comes from ViewBindingFactory
 * kind 25 and is built on first access.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class ItfFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter;

    public ItfFormCreatorFragment() {
        // The superclass constructor runs implicitly first, so this field is still null while it
        // runs.
        this.contentConverter = LazyKt.lazy(new ViewBindingFactory(this, 25));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;

        // Up to 80 digits are accepted; the filter cuts off longer input, and any length rule
        // beyond that is left to the converter.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        textInputEditText.setFilters(filters);
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.ITF;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) contentConverter.getValue();
    }
}
