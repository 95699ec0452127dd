/*
 * Holds the email form's three text fields under a RelativeLayout root.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_email: address, subject and body. */
public final class EmailFormBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextInputEditText addressInput;
    public final TextInputEditText subjectInput;
    public final TextInputEditText bodyInput;

    /**
     * Address, subject and body are all TextInputEditText, so only argument order keeps them
     * apart.
     */
    public EmailFormBinding(RelativeLayout root, TextInputEditText addressInput, TextInputEditText subjectInput, TextInputEditText bodyInput) {
        this.root = root;
        this.addressInput = addressInput;
        this.subjectInput = subjectInput;
        this.bodyInput = bodyInput;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same root on every call; the binding creates no views.
        return root;
    }
}
