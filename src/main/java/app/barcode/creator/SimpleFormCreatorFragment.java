/*
 * One-field creator screen. onCreateView inflates the layout, checks that the edit text and its
 * layout exist, stores a binding and registers the menu. getContents reads the field's text, and
 * onDestroyView drops the binding. Error correction is always NONE for these formats.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.databinding.SimpleFormCreatorBinding;
import app.entity.BarcodeItem;

/**
 * Base for one-field forms. Subclasses supply the format and converter, and may set the field's
 * filters and input type in onViewCreated.
 */
public abstract class SimpleFormCreatorFragment extends BaseFormCreatorFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses read it in onViewCreated.
     */
    public SimpleFormCreatorBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_form_creator, container, false);

        // id holds the view being checked, so the exception below names whichever lookup failed
        // first.
        int id = R.id.fragment_barcode_form_creator_text_input_edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {

            id = R.id.fragment_barcode_form_creator_text_input_layout;
            CustomTextInputLayout customTextInputLayout =
                    (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
            if (customTextInputLayout != null) {

                // The text input layout is only checked for presence; the binding keeps the root
                // and the edit text.
                binding = new SimpleFormCreatorBinding((RelativeLayout) view, textInputEditText);
                registerResultListener();
                return Objects.requireNonNull(binding).root;
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final String getContents() {
        TextInputEditText textInputEditText =
                Objects.requireNonNull(binding).textInputEditText;
        // Closes the keyboard as a side effect of reading, before submitContents goes on.
        hideKeyboard();
        return String.valueOf(textInputEditText.getText());
    }

    @Override
    public final BarcodeItem getErrorCorrection() {
        return BarcodeItem.NONE;
    }
}
