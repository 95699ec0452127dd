/*
 * Routes a click to one of several actions, picked by a kind number, on a target object given at
 * construction.
 */
package app.barcode.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.adapter.ItemData;
import app.barcode.creator.BankForm;
import app.barcode.creator.ContactForm;

import android.content.Intent;
import android.view.View;

import intents.IntentFactory;

import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; the target must be of the class the kind casts it to, or
     * onClick throws ClassCastException.
     */
    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BarcodeParsedView.copyContents((BarcodeParsedView) this.target);
                return;
            // Kind 1 passes the clicked view to a function.
            case 1:
                ((Function1) this.target).invoke(view);
                return;
            // Kind 2 asks for the contacts-read permission through the form's launcher.
            case 2:
                ((ContactForm) this.target).contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
                return;
            case 3:
                BankForm bankForm = (BankForm) this.target;
                // Builds an intent for BankListActivity from the form's context and starts it
                // through the form's bankListLauncher.
                Intent intent = IntentFactory.createIntent(bankForm.requireContext(), Reflection.getOrCreateKotlinClass(BankListActivity.class));
                bankForm.bankListLauncher.launch(intent);
                return;
            // Every other kind, negatives included, runs the ItemData's action.
            default:
                ((ItemData) this.target).action.run();
                return;
        }
    }
}
