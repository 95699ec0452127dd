/*
 * Holds the SMS form's number and message inputs with their root layout; the constructor stores
 * them, and getRoot returns the layout.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_sms: phone number and message. */
public final class SmsFormBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextInputEditText phoneInput;
    public final TextInputEditText messageInput;

    /**
     * phoneInput comes before messageInput; both are TextInputEditText, so the compiler won't
     * catch them swapped.
     */
    public SmsFormBinding(RelativeLayout root, TextInputEditText phoneInput, TextInputEditText messageInput) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.messageInput = messageInput;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
