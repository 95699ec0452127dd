/*
 * Holds the contact form's views in a LinearLayout root: a button and the name, organization,
 * phone, email and address fields.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_contact. */
public final class ContactFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton pickButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText organizationInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText addressInput;

    /**
     * The five fields share one type, so the constructor's order alone decides which view each
     * field names. A swap compiles and sends input to the wrong field.
     */
    public ContactFormBinding(LinearLayout root, MaterialButton pickButton, TextInputEditText nameInput, TextInputEditText organizationInput, TextInputEditText phoneInput, TextInputEditText emailInput, TextInputEditText addressInput) {
        this.root = root;
        this.pickButton = pickButton;
        this.nameInput = nameInput;
        this.organizationInput = organizationInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
    }

    @Override
    public LinearLayout getRoot() {
        // Narrowed to LinearLayout, so callers need no cast.
        return root;
    }
}
