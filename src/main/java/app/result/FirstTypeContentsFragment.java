/*
 * Inflates the contact layout and fills its nine rows from the AddressBookParsedResult the base
 * class supplies. Names, phones, e-mails, addresses and websites are arrays joined one value per
 * line. Organization, job title, birthday and note are single strings shown as they are.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of a contact (vCard or MECARD), field by field, in the header of the analysis screen.
 * Empty fields are not shown; a code that does not parse as a contact (vCard or MECARD) hides the
 * whole fragment.
 */
public final class FirstTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_contact, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        if (!(parsedResult instanceof AddressBookParsedResult)) {
            // Hides the root view so no empty contact block stays in the header.
            requireView().setVisibility(View.GONE);
            return;
        }
        AddressBookParsedResult result = (AddressBookParsedResult) parsedResult;
        // Only the values are shown; the phone, e-mail and address type arrays the result also
        // carries are not read.
        showParsedText(R.id.fragment_contents_contact_name, joinLines(result.getNames()));
        showParsedText(R.id.fragment_contents_contact_organization, result.getOrg());
        showParsedText(R.id.fragment_contents_contact_job_title, result.getTitle());
        showParsedText(R.id.fragment_contents_contact_phones, joinLines(result.getPhoneNumbers()));
        showParsedText(R.id.fragment_contents_contact_emails, joinLines(result.getEmails()));
        showParsedText(R.id.fragment_contents_contact_addresses, joinLines(result.getAddresses()));
        showParsedText(R.id.fragment_contents_contact_websites, joinLines(result.getURLs()));
        // The birthday is the string taken from the code, not reformatted as a date.
        showParsedText(R.id.fragment_contents_contact_birthday, result.getBirthday());
        showParsedText(R.id.fragment_contents_contact_note, result.getNote());
    }
}
