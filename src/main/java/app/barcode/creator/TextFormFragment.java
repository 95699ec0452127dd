/*
 * Shows a single text field and hands its contents on unchanged as the QR code payload.
 * onCreateView inflates the layout, checks that the field and its wrapper exist, keeps the binding
 * and registers the result listener. getContents hides the keyboard and then reads through the
 * binding, so it must run between onCreateView and onDestroyView, which clears it.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.TextFormBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

import app.barcode.ui.ViewBindingFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form for a plain-text code; the text is used as typed, with no prefix. It is checked with its
 * own blank-text rule (ResultDispatcher kind 19), not the QR base rule.
 */
public final class TextFormFragment extends QrCodeFormCreatorFragment {

    /**
     * Non-null only while the view exists; getContents throws through checkNotNull outside that
     * window.
     */
    public TextFormBinding binding;
    /**
     * Created on the first getContentConverter call and reused afterwards.
     */
    public final Lazy textConverter = LazyKt.lazy(new ViewBindingFactory(this, 27));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492943, container, false);
        // Tracks the id being looked up, so the exception names the first view that is absent.
        int missingId = 2131296705;
        TextInputEditText fragmentBarcodeFormCreatorQrTextInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296705);
        if (fragmentBarcodeFormCreatorQrTextInputEditText != null) {
            missingId = 2131296706;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296706) != null) {
                binding = new TextFormBinding((FrameLayout) view, fragmentBarcodeFormCreatorQrTextInputEditText);
                // Runs only after both views were found and binding is set.
                registerResultListener();
                TextFormBinding qrCodeFormTextBinding = binding;
                Intrinsics.checkNotNull(qrCodeFormTextBinding);
                FrameLayout root = qrCodeFormTextBinding.root;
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
        TextFormBinding qrCodeFormTextBinding = binding;
        Intrinsics.checkNotNull(qrCodeFormTextBinding);
        TextInputEditText fragmentBarcodeFormCreatorQrTextInputEditText = qrCodeFormTextBinding.textInputEditText;
        Intrinsics.checkNotNullExpressionValue(fragmentBarcodeFormCreatorQrTextInputEditText, "fragmentBarcodeFormCreatorQrTextInputEditText");
        // The keyboard is hidden before the text is read; the text is returned as is, blank or
        // not, since no empty check is made here.
        hideKeyboard();
        return String.valueOf(fragmentBarcodeFormCreatorQrTextInputEditText.getText());
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) textConverter.getValue();
    }
}
