/*
 * Assembles an EPC bank transfer payload from the form and gates code creation on it. getContents
 * builds the text from trimmed fields. The converter from getContentConverter checks the IBAN,
 * defers to the parent QR check, and on a pass stores the bank through BankListViewModel in a
 * background coroutine. bankListLauncher runs the other way, copying a saved bank into the name,
 * IBAN and BIC fields. Every field read goes through binding, which exists only while the view
 * does.
 */
package app.barcode.creator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;
import app.barcode.interactor.BankActionCoroutine;
import app.barcode.interactor.BankListViewModel;
import app.barcode.ui.ClickRouter;
import app.barcode2.IbanValidator;
import app.databinding.BankFormBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;

import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * QR form for a bank transfer (the QR_BANK template), written as an EPC (SEPA credit transfer)
 * code. The pick button opens the saved banks (ClickRouter kind 3); a created code saves the bank
 * it was made for. The IBAN must pass IbanValidator.
 */
public final class BankForm extends QrCodeFormCreatorFragment {
    /**
     * getContents and the converter call requireNonNull on it, so they throw if run without a
     * view.
     */
    public BankFormBinding binding;
    /**
     * Unsynchronized and resolved only by saveBank, so the view model is looked up on the first
     * accepted code.
     */
    private final Lazy bankListViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, new ActivityProvider(8, this), 8));
    /**
     * Registered during construction, since the Activity Result API only accepts registration
     * before the fragment starts.
     */
    public final ActivityResultLauncher<Intent> bankListLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                Bank bank = data == null ? null : IntentCompat.getSerializableExtra(data, BankListActivity.BANK_KEY, Bank.class);
                BankFormBinding bankFormBinding = binding;
                // A cancelled pick has no data, and the view may be gone when the result arrives;
                // either case leaves the form untouched, and a pick never changes the amount or
                // remittance text.
                if (bank != null && bankFormBinding != null) {
                    bankFormBinding.nameInput.setText(bank.getName());
                    bankFormBinding.ibanInput.setText(bank.getIban());
                    bankFormBinding.bicInput.setText(bank.getBic());
                }
            });

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_form_creator_qr_bank, container, false);
        int id = R.id.fragment_barcode_form_creator_qr_bank_pick_button;
        MaterialButton pickButton = ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_bank_name_input_edit_text;
        // Each lookup runs only if every earlier one found its view, so one missing view nulls all
        // later ones and ends in the throw below.
        TextInputEditText nameInput = pickButton == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_bank_iban_input_edit_text;
        TextInputEditText ibanInput = nameInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_bank_bic_input_edit_text;
        TextInputEditText bicInput = ibanInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_bank_amount_input_edit_text;
        TextInputEditText amountInput = bicInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_bank_remittance_input_edit_text;
        TextInputEditText remittanceInput = amountInput == null ? null : ViewBindings.findChildViewById(view, id);
        if (remittanceInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = new BankFormBinding((LinearLayout) view, pickButton, nameInput, ibanInput, bicInput, amountInput, remittanceInput);
        pickButton.setOnClickListener(new ClickRouter(this, 3));
        registerResultListener();
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the destroyed view hierarchy be freed while the fragment object may still live, for
        // example on the back stack.
        binding = null;
    }

    private String text(TextInputEditText input) {
        return String.valueOf(input.getText()).trim();
    }

    private String iban() {
        // Spaces are removed and letters uppercased with Locale.ROOT, so "de12 3456" becomes
        // "DE123456" in any device language.
        return text(Objects.requireNonNull(binding).ibanInput).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /**
     * The EPC lines BCD, 002, 1, SCT, BIC, name, IBAN, EUR amount, purpose, reference, remittance
     * text; empty when the name or the IBAN is blank.
     */
    @Override
    public final String getContents() {
        BankFormBinding bankFormBinding = Objects.requireNonNull(binding);
        String name = text(bankFormBinding.nameInput);
        String iban = iban();
        hideKeyboard();
        if (StringsKt.isBlank(name) || StringsKt.isBlank(iban)) {
            return "";
        }
        // A decimal comma becomes a point, so "12,50" is written as EUR12.50; a blank amount
        // leaves its line empty.
        String amount = text(bankFormBinding.amountInput).replace(',', '.');
        // A blank BIC gives an empty line, purpose and reference are always empty, and the
        // remittance text ends the string without a trailing newline.
        return "BCD\n002\n1\nSCT\n"
                + text(bankFormBinding.bicInput).toUpperCase(Locale.ROOT) + "\n"
                + name + "\n"
                + iban + "\n"
                + (StringsKt.isBlank(amount) ? "" : "EUR" + amount) + "\n"
                + "\n"
                + "\n"
                + text(bankFormBinding.remittanceInput);
    }

    /**
     * The QR check, after the IBAN check. A code that passes both is created, so the bank is saved
     * for the next transfer.
     */
    @Override
    public final Function1 getContentConverter() {
        Function1 qrConverter = super.getContentConverter();
        return contents -> {
            // Read again from the field, not parsed from contents, with the same normalisation
            // getContents used.
            String iban = iban();
            // A blank IBAN skips this check; getContents returned empty text for it, and the
            // parent converter judges that text.
            if (!StringsKt.isBlank(iban) && !IbanValidator.isValid(iban)) {
                return requireContext().getString(R.string.error_iban_invalid);
            }
            Object message = qrConverter.invoke(contents);
            // null is the pass value, so only a code accepted by both checks saves its bank, with
            // the normalised IBAN and an uppercased BIC.
            if (message == null) {
                saveBank(new Bank(iban, text(Objects.requireNonNull(binding).nameInput), text(binding.bicInput).toUpperCase(Locale.ROOT)));
            }
            return message;
        };
    }

    private void saveBank(Bank bank) {
        BankListViewModel viewModel = (BankListViewModel) bankListViewModel.getValue();
        // Runs on the IO dispatcher in the view model's scope, so saveBank returns at once and the
        // write stays off the UI thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BankActionCoroutine(viewModel, bank, null));
    }
}
