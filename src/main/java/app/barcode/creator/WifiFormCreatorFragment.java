/*
 * Wi-Fi QR creator. onCreateView checks six views of the layout and binds four of them.
 * onViewCreated fills the security dropdown with four localized labels and selects the first.
 * getContents turns the form into a Wi-Fi payload: it maps the chosen label to a security code,
 * escapes the SSID and password, and adds the hidden flag. Format and error correction come from
 * QrCodeFormCreatorFragment, and the binding exists only between onCreateView and onDestroyView.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.databinding.WifiFormCreatorBinding;

/**
 * QR form for a Wi-Fi network. getContents builds the payload from the SSID, password, security choice and
 * hidden flag.
 */
public final class WifiFormCreatorFragment extends QrCodeFormCreatorFragment {

    /**
     * Null before onCreateView and after onDestroyView; every reader goes through requireNonNull,
     * which throws outside that window.
     */
    public WifiFormCreatorBinding binding;

    public WifiFormCreatorFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_wifi_form_creator, container, false);

        // Holds the id of the view being looked up, for the error message when it is missing.
        int missingId = R.id.security_dropdown;
        // Each lookup is null-checked in turn. The first null leaves missingId naming that view, and the
        // throw below reports its resource name.
        MaterialAutoCompleteTextView securityDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.security_dropdown);
        if (securityDropdown != null) {
            missingId = R.id.security_dropdown_layout;
            // The two layout wrappers are looked up only to confirm they exist; the binding does
            // not keep them.
            if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.security_dropdown_layout)) != null) {
                missingId = R.id.hidden_check_box;
                CheckBox hiddenCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.hidden_check_box);
                if (hiddenCheckBox != null) {
                    missingId = R.id.password_input;
                    TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_input);
                    if (passwordInput != null) {
                        missingId = R.id.password_input_layout;
                        if (((CustomTextInputLayout) ViewBindings.findChildViewById(view, R.id.password_input_layout)) != null) {
                            missingId = R.id.ssid_input;
                            TextInputEditText ssidInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.ssid_input);
                            if (ssidInput != null) {
                                missingId = R.id.ssid_input_layout;
                                if (((CustomTextInputLayout) ViewBindings.findChildViewById(view, R.id.ssid_input_layout)) != null) {
                                    // The root must be a RelativeLayout, or this cast throws a
                                    // ClassCastException.
                                    this.binding = new WifiFormCreatorBinding((RelativeLayout) view, securityDropdown, hiddenCheckBox, passwordInput, ssidInput);
                                    // Registered only after every view was found, so a failed
                                    // inflate leaves no menu provider behind.
                                    registerResultListener();
                                    return Objects.requireNonNull(this.binding).root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets go of the old views; a later view gets a fresh binding from
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array order is the dropdown order, so index 0, the WEP label, becomes the default
        // selection.
        String[] securityTypes = {
                getString(R.string.wifi_type_wep),
                getString(R.string.wifi_type_wpa),
                getString(R.string.wifi_type_sae),
                getString(R.string.wifi_type_none)
        };
        // The same item layout serves both the closed field and the open list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_simple_list, securityTypes);
        arrayAdapter.setDropDownViewResource(R.layout.item_simple_list);
        Objects.requireNonNull(binding).securityDropdown.setAdapter(arrayAdapter);
        // Passing false to setText skips filtering, so the list is not narrowed to entries that
        // match the preset text.
        Objects.requireNonNull(binding).securityDropdown.setText(arrayAdapter.getItem(0), false);
    }

    // Builds the "WIFI:T:...;S:...;P:...;H:...;" payload for the QR code.
    @Override
    public final String getContents() {
        String ssid = String.valueOf(Objects.requireNonNull(binding).ssidInput.getText());
        String password = String.valueOf(Objects.requireNonNull(binding).passwordInput.getText());
        // Reads the shown label, not a position, so the match below is made by text.
        String selectedSecurity = Objects.requireNonNull(binding).securityDropdown.getText().toString();
        String security;

        // The choice is matched against the same localized labels onViewCreated puts in the list, so the two
        // lists must change together. Any other text maps to WEP.
        if (Objects.equals(selectedSecurity, getString(R.string.wifi_type_wep))) {
            security = "WEP";
        } else if (Objects.equals(selectedSecurity, getString(R.string.wifi_type_wpa))) {
            security = "WPA";
        } else if (Objects.equals(selectedSecurity, getString(R.string.wifi_type_sae))) {
            security = "SAE";
        } else if (Objects.equals(selectedSecurity, getString(R.string.wifi_type_none))) {
            security = "nopass";
        } else {
            security = "WEP";
        }

        // Written into the payload as true or false by string concatenation.
        boolean isHidden = Objects.requireNonNull(binding).hiddenCheckBox.isChecked();

        // Example: SSID Cafe;1, password a:b, WPA and not hidden give
        // WIFI:T:WPA;S:Cafe\;1;P:a\:b;H:false;. The password is written even for nopass, and an
        // empty field gives P:;.
        return "WIFI:T:" + security + ";S:" + escape(ssid) + ";P:" + escape(password) + ";H:" + isHidden + ";";
    }

    // The payload escapes \ ; , " and : with a backslash, so scanners split the fields where they end.
    private static String escape(String value) {
        // Backslashes are doubled first; doing it later would also double the backslashes the
        // other replacements add, turning x;y into x\\;y.
        return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\"", "\\\"").replace(":", "\\:");
    }
}
