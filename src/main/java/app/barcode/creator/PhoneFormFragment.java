/*
 * Shows a single-field phone form and turns its text into a tel: URI for a QR code. onCreateView
 * inflates the layout, checks both required views, keeps the binding and registers the result
 * listener; getContents reads through the binding, which onDestroyView clears, so it must run
 * while the view exists. The content converter is created lazily and reused.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import app.databinding.SingleInputBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import app.barcode.ui.ViewBindingFactory;

public final class PhoneFormFragment extends QrCodeFormCreatorFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; getContents throws through
     * checkNotNull outside that window.
     */
    public SingleInputBinding binding;
    /**
     * Created on the first getContentConverter call and reused afterwards.
     */
    public final Lazy phoneConverter = LazyKt.lazy(new ViewBindingFactory(this, 29));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492941, container, false);
        // Tracks the id being looked up, so the exception names the first view that is absent.
        int missingId = 2131296699;
        TextInputEditText fragmentBarcodeFormCreatorQrPhoneNumberInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296699);
        if (fragmentBarcodeFormCreatorQrPhoneNumberInputEditText != null) {
            missingId = 2131296700;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296700) != null) {
                binding = new SingleInputBinding((FrameLayout) view, fragmentBarcodeFormCreatorQrPhoneNumberInputEditText);
                // Runs only after both views were found and binding is set.
                registerResultListener();
                SingleInputBinding qrCodeSingleInputBinding = binding;
                Intrinsics.checkNotNull(qrCodeSingleInputBinding);
                FrameLayout root = qrCodeSingleInputBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final String getContents() {
        SingleInputBinding singleInputBinding = binding;
        Intrinsics.checkNotNull(singleInputBinding);
        String phone = String.valueOf(singleInputBinding.input.getText());
        // Whitespace-only input counts as blank and gives an empty string; otherwise the text is
        // prefixed as typed, so 12345 becomes "tel:12345".
        if (!StringsKt.isBlank(phone)) {
            return "tel:".concat(phone);
        }
        return "";
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) phoneConverter.getValue();
    }
}
