/*
 * Code 128 form: a one-field text screen capped at 80 characters. Its converter comes from
 * ViewBindingFactory kind 19 and is created on first use.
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

public final class Code128FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter;

    public Code128FormCreatorFragment() {
        super();
        // The field is still null while the base constructors run; it is set only after super()
        // returns.
        this.contentConverter = LazyKt.lazy(
                new ViewBindingFactory(this, 19)
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;

        // LengthFilter drops every character past the 80th, whether typed or pasted, so longer
        // text never reaches the converter.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(80)
        };

        textInputEditText.setFilters(filters);
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.CODE_128;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) contentConverter.getValue();
    }
}
