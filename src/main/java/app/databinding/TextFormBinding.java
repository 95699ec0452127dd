/*
 * Holds the QR text form's single input and its root frame; the constructor only stores them, and
 * getRoot returns the frame typed as FrameLayout, so callers need no cast.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_text, the QR text form. */
public final class TextFormBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextInputEditText textInputEditText;

    public TextFormBinding(FrameLayout root, TextInputEditText textInputEditText) {
        this.root = root;
        this.textInputEditText = textInputEditText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
