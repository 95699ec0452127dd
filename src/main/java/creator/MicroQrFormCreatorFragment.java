/*
 * Builds the text of a place QR code from two text fields. onCreateView binds the layout by hand
 * and registers the result listener. getContents reads the trimmed latitude and longitude and
 * joins them into a geo: URI. The binding exists only between onCreateView and onDestroyView.
 */
package creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.barcode.creator.QrCodeFormCreatorFragment;
import app.databinding.LocationFormBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * QR form for a place (the QR_LOCATION template, the slot between the contact and the e-mail forms):
 * a geo: URI of the latitude and longitude as typed. ZXing has no Micro QR format; the class keeps the
 * name the form table gives it.
 */
public final class MicroQrFormCreatorFragment extends QrCodeFormCreatorFragment {
    public LocationFormBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_form_creator_qr_location, container, false);
        // id always holds the last view looked up, so the exception names the view that was
        // actually missing.
        int id = R.id.fragment_barcode_form_creator_qr_location_latitude_input_edit_text;
        TextInputEditText latitudeInput = ViewBindings.findChildViewById(view, id);
        if (latitudeInput != null) {
            id = R.id.fragment_barcode_form_creator_qr_location_longitude_input_edit_text;
            TextInputEditText longitudeInput = ViewBindings.findChildViewById(view, id);
            if (longitudeInput != null) {
                binding = new LocationFormBinding((RelativeLayout) view, latitudeInput, longitudeInput);
                // Registered only after binding is set, so the listener can rely on the views.
                registerResultListener();
                return binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding a destroyed view hierarchy.
        binding = null;
    }

    /** "geo:48.85,2.35"; empty unless both coordinates are given. */
    @Override
    public final String getContents() {
        // Throws when called outside the view's lifetime.
        LocationFormBinding locationFormBinding = Objects.requireNonNull(binding);
        String latitude = String.valueOf(locationFormBinding.latitudeInput.getText()).trim();
        String longitude = String.valueOf(locationFormBinding.longitudeInput.getText()).trim();
        // The keyboard is hidden on both paths, before the blank check.
        hideKeyboard();
        // The values are not checked as numbers. For example, latitude "48.85" with an empty
        // longitude returns an empty string, and any non-blank text is used as typed.
        if (StringsKt.isBlank(latitude) || StringsKt.isBlank(longitude)) {
            return "";
        }
        return "geo:" + latitude + "," + longitude;
    }
}
