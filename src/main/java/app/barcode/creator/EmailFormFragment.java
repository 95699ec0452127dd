/*
 * Shows an email form with address, subject and body fields and turns them into the MATMSG text a
 * QR code is built from. onCreateView inflates the layout, confirms that each required field and
 * wrapper view exists, keeps the binding and registers the result listener. getContents reads
 * through that binding, so it works only between onCreateView and onDestroyView, which clears it.
 * The content converter is created on first request and then reused.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import app.databinding.EmailFormBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import app.barcode.ui.ViewBindingFactory;

public final class EmailFormFragment extends QrCodeFormCreatorFragment {

    /**
     * Non-null only while the view exists; each read goes through checkNotNull, so a call outside
     * that window throws.
     */
    public EmailFormBinding binding;
    /**
     * Created on the first getContentConverter call and reused afterwards.
     */
    public final Lazy emailConverter = LazyKt.lazy(new ViewBindingFactory(this, 28));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned root is attached by the caller.
        View view = inflater.inflate(2131492940, container, false);
        // Always holds the id being looked up, so the exception below names the first view that is
        // absent.
        int missingId = 2131296693;
        TextInputEditText fragmentBarcodeFormCreatorQrEmailAddressInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296693);
        if (fragmentBarcodeFormCreatorQrEmailAddressInputEditText != null) {
            missingId = 2131296694;
            // The wrapper layouts are only checked for presence; the binding keeps just the root
            // and the three edit texts.
            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296694) != null) {
                missingId = 2131296695;
                TextInputEditText fragmentBarcodeFormCreatorQrEmailSubjectInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296695);
                if (fragmentBarcodeFormCreatorQrEmailSubjectInputEditText != null) {
                    missingId = 2131296696;
                    if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296696) != null) {
                        missingId = 2131296697;
                        TextInputEditText fragmentBarcodeFormCreatorQrEmailBodyInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296697);
                        if (fragmentBarcodeFormCreatorQrEmailBodyInputEditText != null) {
                            missingId = 2131296698;
                            if ((CustomTextInputLayout) ViewBindings.findChildViewById(view, 2131296698) != null) {
                                binding = new EmailFormBinding((RelativeLayout) view, fragmentBarcodeFormCreatorQrEmailAddressInputEditText, fragmentBarcodeFormCreatorQrEmailSubjectInputEditText, fragmentBarcodeFormCreatorQrEmailBodyInputEditText);
                                // Runs only after every view was found and binding is set.
                                registerResultListener();
                                EmailFormBinding qrCodeFormEmailBinding = binding;
                                Intrinsics.checkNotNull(qrCodeFormEmailBinding);
                                RelativeLayout root = qrCodeFormEmailBinding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        // View creation fails outright instead of returning a partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final String getContents() {
        EmailFormBinding emailFormBinding = binding;
        Intrinsics.checkNotNull(emailFormBinding);
        String email = String.valueOf(emailFormBinding.addressInput.getText());

        EmailFormBinding emailFormBinding2 = binding;
        Intrinsics.checkNotNull(emailFormBinding2);
        String subject = String.valueOf(emailFormBinding2.subjectInput.getText());

        EmailFormBinding emailFormBinding3 = binding;
        Intrinsics.checkNotNull(emailFormBinding3);
        String emailBody = String.valueOf(emailFormBinding3.bodyInput.getText());

        // Blank means empty or whitespace only; one non-blank field is enough to produce the full
        // string, with the blank fields left empty.
        if (StringsKt.isBlank(email) && StringsKt.isBlank(subject) && StringsKt.isBlank(emailBody)) {
            return "";
        } else {
            // Subject "Hi" with address and body blank gives "MATMSG:TO:;SUB:Hi;BODY:;;"; field
            // text is inserted as typed.
            return "MATMSG:TO:" + email + ";SUB:" + subject + ";BODY:" + emailBody + ";;";
        }
    }

    @Override
    public final Function1 getContentConverter() {
        return (Function1) emailConverter.getValue();
    }
}
