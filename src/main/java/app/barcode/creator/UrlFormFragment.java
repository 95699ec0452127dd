package app.barcode.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import bindings.SingleInputBinding;

import lazy.Lazy;

import checks.Intrinsics;

import functions.ContentConverter;

import widgets.BaseEditText;

import app.async.ViewBindings;

/**
 * Form for a URL code; the text is used as typed, with no scheme added.
 */
public final class UrlFormFragment extends QrCodeFormCreatorFragment {

    public SingleInputBinding binding;
    public final Lazy lazyViewModel;

    public UrlFormFragment() {
        super();
        // Built after super so the factory gets a constructed fragment. The converter itself is
        // created on first getValue.
        lazyViewModel = new Lazy(new ContentConverterFactory(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492944, container, false);
        // Tracks the view being looked up, so the exception names the first one missing.
        int nameNotFoundView = 2131296707;
        TextInputEditText fragmentBarcodeFormCreatorQrUrlInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131296707);
        if (fragmentBarcodeFormCreatorQrUrlInputEditText != null) {
            nameNotFoundView = 2131296708;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(inflate, 2131296708) != null) {
                binding = new SingleInputBinding((FrameLayout) inflate, fragmentBarcodeFormCreatorQrUrlInputEditText);
                registerResultListener();
                SingleInputBinding qrCodeSingleInputBinding = binding;
                Intrinsics.checkNotNull(qrCodeSingleInputBinding);
                FrameLayout root = qrCodeSingleInputBinding.root;
                Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
                return root;
            }
        }
        String nameNotFound = inflate.getResources().getResourceName(nameNotFoundView);
        throw new NullPointerException("Missing required view with ID: ".concat(nameNotFound));
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // After this, getContents fails its null check until the view is created again.
        binding = null;
    }

    @Override
    public final String getContents() {
        SingleInputBinding singleInputBinding = binding;
        Intrinsics.checkNotNull(singleInputBinding);
        BaseEditText fragmentBarcodeFormCreatorQrUrlInputEditText = singleInputBinding.input;
        Intrinsics.checkNotNullExpressionValue("fragmentBarcodeFormCreatorQrUrlInputEditText", fragmentBarcodeFormCreatorQrUrlInputEditText);
        hideKeyboard();
        // Unlike the phone form, blank input is not turned into an empty string; spaces come back
        // as typed.
        return String.valueOf(fragmentBarcodeFormCreatorQrUrlInputEditText.getText());
    }

    @Override
    public final ContentConverter getContentConverter() {
        return (ContentConverter) lazyViewModel.getValue();
    }
}
