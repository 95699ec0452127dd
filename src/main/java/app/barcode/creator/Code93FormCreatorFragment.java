/*
 * Code 93 form: one text field limited to 80 characters, using the CODE_93 format and the
 * converter from ViewBindingFactory kind 21, built lazily.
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

public final class Code93FormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 21)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws once onDestroyView has cleared the binding; here the view was just
        // created, so the binding is set.
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;
        // Characters beyond the 80th are discarded as they are entered or pasted.
        InputFilter[] inputFilters = {
                new InputFilter.LengthFilter(80)
        };
        textInputEditText.setFilters(inputFilters);
        // A text keyboard, so letters and symbols can be entered.
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.CODE_93;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) this.contentConverter.getValue();
    }
}
