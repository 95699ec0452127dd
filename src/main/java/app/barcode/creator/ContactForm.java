/*
 * Turns contact details into a MECARD string and can prefill them from the device contacts. The
 * pick flow chains two launchers registered at construction. contactsPermissionLauncher asks for
 * the permission and, once it is granted, starts contactPickerLauncher. readContact turns that
 * launcher's result into the contact's id, name and first organisation, phone, e-mail and postal
 * address. getContents later reads whatever the fields hold, typed or picked, and escapes each
 * value through appendField.
 */
package app.barcode.creator;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import app.barcode.ui.ClickRouter;
import app.databinding.ContactFormBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * QR form for a contact (the QR_CONTACT template), written as a MECARD. The pick button asks for
 * READ_CONTACTS (ClickRouter kind 2), then lets the user pick a contact whose name, organisation,
 * phone, e-mail and address fill the fields.
 */
public final class ContactForm extends QrCodeFormCreatorFragment {
    /**
     * Null outside the view's lifetime; readContact checks it because a pick can return after the
     * view is gone.
     */
    public ContactFormBinding binding;
    /**
     * PickContact takes no input, hence launch(null), and hands back the chosen contact's URI, or
     * null when the user backs out.
     */
    private final ActivityResultLauncher<Void> contactPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickContact(), this::readContact);
    /**
     * Only a granted permission opens the picker, because reading the picked contact's data rows
     * needs READ_CONTACTS; a denial ends the flow with a short toast.
     */
    public final ActivityResultLauncher<String> contactsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    contactPickerLauncher.launch(null);
                } else {
                    Toast.makeText(requireContext(), R.string.form_creator_contact_permission_denied, Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_form_creator_qr_contact, container, false);
        int id = R.id.fragment_barcode_form_creator_qr_contact_pick_button;
        MaterialButton pickButton = ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_contact_name_input_edit_text;
        // Each lookup depends on the earlier ones succeeding, so the first missing view nulls the
        // rest and reaches the throw below.
        TextInputEditText nameInput = pickButton == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_contact_organization_input_edit_text;
        TextInputEditText organizationInput = nameInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_contact_phone_input_edit_text;
        TextInputEditText phoneInput = organizationInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_contact_email_input_edit_text;
        TextInputEditText emailInput = phoneInput == null ? null : ViewBindings.findChildViewById(view, id);
        id = R.id.fragment_barcode_form_creator_qr_contact_address_input_edit_text;
        TextInputEditText addressInput = emailInput == null ? null : ViewBindings.findChildViewById(view, id);
        if (addressInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = new ContactFormBinding((LinearLayout) view, pickButton, nameInput, organizationInput, phoneInput, emailInput, addressInput);
        pickButton.setOnClickListener(new ClickRouter(this, 2));
        registerResultListener();
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Frees the old views; readContact then ignores any pick result that arrives later.
        binding = null;
    }

    /** "MECARD:N:...;ORG:...;TEL:...;EMAIL:...;ADR:...;;" with the blank fields left out; empty when all are blank. */
    @Override
    public final String getContents() {
        ContactFormBinding contactFormBinding = Objects.requireNonNull(binding);
        // Fields are appended in a fixed order and blank ones are skipped, so a name "Doe, Jane"
        // and phone "123" give MECARD:N:Doe\, Jane;TEL:123;; once the closing ; is added below.
        StringBuilder fields = new StringBuilder();
        appendField(fields, "N", contactFormBinding.nameInput);
        appendField(fields, "ORG", contactFormBinding.organizationInput);
        appendField(fields, "TEL", contactFormBinding.phoneInput);
        appendField(fields, "EMAIL", contactFormBinding.emailInput);
        appendField(fields, "ADR", contactFormBinding.addressInput);
        hideKeyboard();
        // An empty builder means every field was blank, so no MECARD header is produced at all.
        if (fields.length() == 0) {
            return "";
        }
        return "MECARD:" + fields + ";";
    }

    // MECARD escapes \ ; , and : with a backslash.
    private static void appendField(StringBuilder fields, String name, TextInputEditText input) {
        String value = String.valueOf(input.getText()).trim();
        if (!StringsKt.isBlank(value)) {
            // The backslash is doubled first, since doing it later would also double the
            // backslashes just put before ; , and :, so a;b becomes a\;b.
            String escaped = value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace(":", "\\:");
            fields.append(name).append(':').append(escaped).append(';');
        }
    }

    // Fills the fields from the picked contact; a cancelled pick (null) changes nothing.
    private void readContact(Uri contactUri) {
        ContactFormBinding contactFormBinding = binding;
        if (contactUri == null || contactFormBinding == null) {
            return;
        }
        ContentResolver resolver = requireContext().getContentResolver();
        String contactId = null;
        String name = "";
        // Reads only _ID and DISPLAY_NAME, at indexes 0 and 1 in projection order;
        // try-with-resources closes the cursor and accepts a null one.
        try (Cursor cursor = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(0);
                name = valueOrEmpty(cursor.getString(1));
            }
        }
        // With no id, such as when the cursor is null or has no row, nothing is filled in.
        if (contactId == null) {
            return;
        }
        // Every field is overwritten, with "" when the contact lacks that kind of data, so text
        // typed before the pick is lost.
        contactFormBinding.nameInput.setText(name);
        contactFormBinding.organizationInput.setText(readData(resolver, contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.COMPANY));
        contactFormBinding.phoneInput.setText(readData(resolver, contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER));
        contactFormBinding.emailInput.setText(readData(resolver, contactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS));
        contactFormBinding.addressInput.setText(readData(resolver, contactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
    }

    // The first value of one kind of data of the contact, or "".
    private static String readData(ContentResolver resolver, String contactId, String mimeType, String column) {
        // Data rows are matched on both contact id and MIME type, and both are bound as ?
        // arguments instead of being pasted into the SQL.
        String selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        // Only the requested column is fetched and no sort order is given, so with several phone
        // numbers the first row in the provider's default order wins.
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{column}, selection, new String[]{contactId, mimeType}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return valueOrEmpty(cursor.getString(0));
            }
        }
        return "";
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
