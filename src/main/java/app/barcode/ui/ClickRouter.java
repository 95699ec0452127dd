package app.barcode.ui;

import converter.ContentConverter;

import kotlinsupport.ClassReferences;

import app.adapter.ItemData;
import app.barcode.creator.BankForm;
import app.barcode.creator.ContactForm;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import inputicons.ClearIconDelegate;
import inputicons.DropdownIconDelegate;
import inputicons.PasswordToggleDelegate;

import intents.IntentFactory;

import com.google.android.material.datepicker.n_2;
import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BarcodeParsedView.copyContentsToClipboard((BarcodeParsedView) this.target);
                return;
            case 1:
                ((ContentConverter) this.target).convert(view);
                return;
            case 2:
                ((ContactForm) this.target).contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
                return;
            case 3:
                BankForm bankForm = (BankForm) this.target;
                Intent intent = IntentFactory.newIntent(bankForm.requireContext(), ClassReferences.forClass(BankListActivity.class));
                bankForm.bankListLauncher.launch(intent);
                return;
            case 4:
                ClearIconDelegate clearDelegate = (ClearIconDelegate) this.target;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    return;
                }
                return;
            case 5:
                ((DropdownIconDelegate) this.target).togglePopup();
                return;
            case 6:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) this.target;
                TextView passwordField = passwordDelegate.editText;
                if (passwordField != null) {
                    // toggle masking while keeping the cursor position
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView currentField = passwordDelegate.editText;
                    if (currentField == null || !(currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
            case 7:
                n_2 picker = (n_2) this.target;
                picker.Q1.setEnabled(picker.d0().X != null);
                picker.O1.toggle();
                picker.D1 = picker.D1 == 1 ? 0 : 1;
                picker.j0(picker.O1);
                picker.h0();
                return;
            default:
                ((ItemData) this.target).category.run();
                return;
        }
    }
}
