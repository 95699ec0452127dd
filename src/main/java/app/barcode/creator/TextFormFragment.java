package app.barcode.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import app.async.ViewBindings;

import checks.Intrinsics;

/**
 * Form for a plain-text code; the text is used as typed, with no prefix.
 */
public final class TextFormFragment extends QrCodeFormCreatorFragment {

    public R1_2 binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492943, container, false);
        // Tracks the view being looked up, so the exception names the first one missing.
        int nameNotFoundView = 2131296705;
        TextInputEditText fragmentBarcodeFormCreatorQrTextInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131296705);
        if (fragmentBarcodeFormCreatorQrTextInputEditText != null) {
            nameNotFoundView = 2131296706;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(inflate, 2131296706) != null) {
                binding = new R1_2((FrameLayout) inflate, 29, fragmentBarcodeFormCreatorQrTextInputEditText);
                registerResultListener();
                R1_2 qrCodeFormTextBinding = binding;
                Intrinsics.checkNotNull(qrCodeFormTextBinding);
                FrameLayout root = (FrameLayout) qrCodeFormTextBinding.Y;
                Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
                return root;
            }
        }
        String missingId = inflate.getResources().getResourceName(nameNotFoundView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // After this, getContents fails its null check until the view is created again.
        binding = null;
    }

    @Override
    public final String getContents() {
        R1_2 qrCodeFormTextBinding = binding;
        Intrinsics.checkNotNull(qrCodeFormTextBinding);
        TextInputEditText fragmentBarcodeFormCreatorQrTextInputEditText = (TextInputEditText) qrCodeFormTextBinding.Z;
        Intrinsics.checkNotNullExpressionValue("fragmentBarcodeFormCreatorQrTextInputEditText", fragmentBarcodeFormCreatorQrTextInputEditText);
        // The keyboard is hidden before reading. Empty or blank input is returned unchanged, not
        // mapped to anything.
        hideKeyboard();
        return String.valueOf(fragmentBarcodeFormCreatorQrTextInputEditText.getText());
    }
}
