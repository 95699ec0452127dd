/*
 * Holds the two coordinate inputs of the location form and its root layout; callers read latitude
 * and longitude from the fields, and getRoot returns the layout.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_barcode_form_creator_qr_location: latitude and longitude. */
public final class LocationFormBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextInputEditText latitudeInput;
    public final TextInputEditText longitudeInput;

    /**
     * Both inputs share a type, so swapped arguments would still compile.
     */
    public LocationFormBinding(RelativeLayout root, TextInputEditText latitudeInput, TextInputEditText longitudeInput) {
        this.root = root;
        this.latitudeInput = latitudeInput;
        this.longitudeInput = longitudeInput;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
