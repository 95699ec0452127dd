/*
 * Shows an SMS form with a phone number field and a message field and turns them into a QR code
 * payload. onCreateView inflates the layout, checks the four required views, keeps the binding and
 * registers the result listener; getContents reads through that binding, which onDestroyView
 * clears. The payload depends on which fields are filled, and the content converter is created
 * lazily and reused.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import app.databinding.SmsFormBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class SmsFormFragment extends QrCodeFormCreatorFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; each read in getContents goes through
     * checkNotNull.
     */
    public SmsFormBinding binding;
    /**
     * Created on the first getContentConverter call and reused afterwards.
     */
    public final Lazy smsConverter = LazyKt.lazy(new ContentConverterFactory(this, 0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492942, container, false);
        // Tracks the id being looked up, so the exception names the first view that is absent.
        int missingId = 2131296701;
        TextInputEditText fragmentBarcodeFormCreatorQrSmsTextPhoneNumberInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296701);
        if (fragmentBarcodeFormCreatorQrSmsTextPhoneNumberInputEditText != null) {
            missingId = 2131296702;
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296702) != null) {
                missingId = 2131296703;
                TextInputEditText fragmentBarcodeFormCreatorQrSmsTextContentInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296703);
                if (fragmentBarcodeFormCreatorQrSmsTextContentInputEditText != null) {
                    missingId = 2131296704;
                    if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296704) != null) {
                        binding = new SmsFormBinding((RelativeLayout) view, fragmentBarcodeFormCreatorQrSmsTextPhoneNumberInputEditText, fragmentBarcodeFormCreatorQrSmsTextContentInputEditText);
                        // Runs only after every view was found and binding is set.
                        registerResultListener();
                        SmsFormBinding smsFormBinding1 = binding;
                        Intrinsics.checkNotNull(smsFormBinding1);
                        RelativeLayout root = smsFormBinding1.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }


    @Override
    public final String getContents() {
        SmsFormBinding smsFormBinding = binding;
        Intrinsics.checkNotNull(smsFormBinding);
        String phone = String.valueOf(smsFormBinding.phoneInput.getText());

        SmsFormBinding smsFormBinding2 = binding;
        Intrinsics.checkNotNull(smsFormBinding2);
        String content = String.valueOf(smsFormBinding2.messageInput.getText());

        // Both filled gives "smsto:" + phone + ":" + message, so 12345 and hi give
        // "smsto:12345:hi"; a phone alone falls back to a tel: URI; a message without a phone, or
        // nothing at all, gives an empty string.
        if (!StringsKt.isBlank(phone) && !StringsKt.isBlank(content)) {
            return "smsto:" + phone + ":" + content;
        } else if (!StringsKt.isBlank(phone)) {
            return "tel:".concat(phone);
        } else {
            return "";
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding means any later getContents call fails at checkNotNull instead of
        // reading a destroyed view.
        binding = null;
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) smsConverter.getValue();
    }
}
