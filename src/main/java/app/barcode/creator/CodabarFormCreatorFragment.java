/*
 * Codabar form: a one-field screen whose text goes to the converter from ViewBindingFactory kind
 * 18, built once on first use. The barcode format is CODABAR.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import app.barcode.ui.ViewBindingFactory;

import com.google.zxing.BarcodeFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class CodabarFormCreatorFragment extends SimpleFormCreatorFragment {

    /**
     * The default lazy mode is synchronized, so the converter is created only once.
     */
    public final Lazy contentConverter = LazyKt.lazy(
            new ViewBindingFactory(this, 18)
    );

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding was set in onCreateView, which runs before onViewCreated, so the null check
        // passes while the view exists.
        super.onViewCreated(view, savedInstanceState);
        TextView textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;
        // No length filter is set here, so input of any length reaches the converter check on
        // submit.
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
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
