/*
 * UPC-E form: one numeric field capped at 8 characters. Its converter comes from
 * ContentConverterFactory kind 3 and is created on first access.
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

public final class UpcEFormCreatorFragment extends SimpleFormCreatorFragment {

    public final Lazy contentConverter;

    public UpcEFormCreatorFragment() {
        super();

        // Assigned after super() returns; until then the field is null.
        this.contentConverter = LazyKt.lazy(new ContentConverterFactory(this, 3));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;

        // Typed or pasted input beyond 8 characters is dropped; any shorter value is left for the
        // converter to accept or reject.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(8)
        };

        textInputEditText.setFilters(filters);
        // Shows a number keyboard, and key input is limited to digits.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) contentConverter.getValue();
    }
}
