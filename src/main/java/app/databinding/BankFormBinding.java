/*
 * Holds the bank form's views in a LinearLayout root: a button, the name, IBAN and BIC fields, and
 * the amount and remittance fields.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_bank. */
public final class BankFormBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Its click action is set by whoever uses the binding, not here.
     */
    public final MaterialButton pickButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText ibanInput;
    public final TextInputEditText bicInput;
    public final TextInputEditText amountInput;
    public final TextInputEditText remittanceInput;

    /**
     * All seven views are positional. Two TextInputEditText arguments swapped still compile but
     * bind the wrong fields.
     */
    public BankFormBinding(LinearLayout root, MaterialButton pickButton, TextInputEditText nameInput, TextInputEditText ibanInput, TextInputEditText bicInput, TextInputEditText amountInput, TextInputEditText remittanceInput) {
        this.root = root;
        this.pickButton = pickButton;
        this.nameInput = nameInput;
        this.ibanInput = ibanInput;
        this.bicInput = bicInput;
        this.amountInput = amountInput;
        this.remittanceInput = remittanceInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
