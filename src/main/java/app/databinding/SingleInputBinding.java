/*
 * Pairs a root frame with its one text input, so the phone and URL forms can share one binding
 * type; getRoot returns the frame typed as FrameLayout.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of the one-input QR forms: phone (fragment_barcode_form_creator_qr_phone) and URL. */
public final class SingleInputBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextInputEditText input;

    public SingleInputBinding(FrameLayout root, TextInputEditText input) {
        this.root = root;
        this.input = input;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
