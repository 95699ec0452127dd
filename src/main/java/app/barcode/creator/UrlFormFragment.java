/*
 * Shows a single URL field and hands its text on unchanged as the QR code payload. onCreateView
 * inflates the layout, checks the field and its wrapper, keeps the binding and registers the
 * result listener; getContents hides the keyboard and reads through the binding, which
 * onDestroyView clears. The content converter is assigned in the constructor but built only on
 * first request.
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

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class UrlFormFragment extends QrCodeFormCreatorFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; getContents throws through
     * checkNotNull outside that window.
     */
    public SingleInputBinding binding;
    public final Lazy urlConverter;

    public UrlFormFragment() {
        super();
        // Only the lazy holder is made here; the factory runs on the first getContentConverter
        // call, after construction has finished.
        urlConverter = LazyKt.lazy(new ContentConverterFactory(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492944, container, false);
        // Tracks the id being looked up, so the exception names the first view that is absent.
        int missingId = 2131296707;
        TextInputEditText fragmentBarcodeFormCreatorQrUrlInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296707);
        if (fragmentBarcodeFormCreatorQrUrlInputEditText != null) {
            missingId = 2131296708;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296708) != null) {
                binding = new SingleInputBinding((FrameLayout) view, fragmentBarcodeFormCreatorQrUrlInputEditText);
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
        TextInputEditText fragmentBarcodeFormCreatorQrUrlInputEditText = singleInputBinding.input;
        Intrinsics.checkNotNullExpressionValue(fragmentBarcodeFormCreatorQrUrlInputEditText, "fragmentBarcodeFormCreatorQrUrlInputEditText");
        // The keyboard is hidden before reading; the URL is returned exactly as typed, with no
        // prefix added and no blank check.
        hideKeyboard();
        return String.valueOf(fragmentBarcodeFormCreatorQrUrlInputEditText.getText());
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) urlConverter.getValue();
    }
}
