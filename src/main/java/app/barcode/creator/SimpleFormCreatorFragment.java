package app.barcode.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.hk;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import java.util.Objects;

import model.BarcodeItem;

/**
 * Base for one-field forms. Subclasses supply the format and converter, and may set the field's
 * filters and input type in N.
 */
public abstract class SimpleFormCreatorFragment extends BaseFormCreatorFragment {

    public hk binding;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_simple_form_creator, container, false);

        int id = R.id.fragment_barcode_form_creator_text_input_edit_text;
        // The first lookup that returns null leaves id naming that view for the message below.
        TextInputEditText textInputEditText = (TextInputEditText) G.h_2.n(view, id);
        if (textInputEditText != null) {

            id = R.id.fragment_barcode_form_creator_text_input_layout;
            // Checked for presence only; the binding keeps just the root and the edit text.
            CustomTextInputLayout customTextInputLayout =
                    (CustomTextInputLayout) G.h_2.n(view, id);
            if (customTextInputLayout != null) {

                binding = new hk((RelativeLayout) view, 27, textInputEditText);
                registerResultListener();
                RelativeLayout root = (RelativeLayout) Objects.requireNonNull(binding).Y;
                return root;
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void F() {
        this.I0 = true;
        this.binding = null;
    }

    @Override
    public final String getContents() {
        TextInputEditText textInputEditText =
                (TextInputEditText) Objects.requireNonNull(binding).Z;
        // Hides the keyboard before reading. An empty field yields "".
        hideKeyboard();
        return String.valueOf(textInputEditText.getText());
    }

    @Override
    public final BarcodeItem getErrorCorrection() {
        // Non-QR formats always carry NONE. The QR base takes its level from settings instead.
        return BarcodeItem.NONE;
    }
}
