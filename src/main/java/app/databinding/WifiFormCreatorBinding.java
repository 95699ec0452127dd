/*
 * Gives the Wi-Fi form's inputs to its fragment: a dropdown for the security type, a checkbox for
 * a hidden network, and text inputs for the password and SSID, all under one root layout.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_wifi_form_creator: security type, hidden flag, password, SSID. */
public final class WifiFormCreatorBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialAutoCompleteTextView securityDropdown;
    public final CheckBox hiddenCheckBox;
    public final TextInputEditText passwordInput;
    public final TextInputEditText ssidInput;

    /**
     * Argument order is dropdown, checkbox, password, then SSID; the two TextInputEditText
     * parameters can be swapped without a compile error.
     */
    public WifiFormCreatorBinding(RelativeLayout root, MaterialAutoCompleteTextView securityDropdown, CheckBox hiddenCheckBox, TextInputEditText passwordInput, TextInputEditText ssidInput) {
        this.root = root;
        this.securityDropdown = securityDropdown;
        this.hiddenCheckBox = hiddenCheckBox;
        this.passwordInput = passwordInput;
        this.ssidInput = ssidInput;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
