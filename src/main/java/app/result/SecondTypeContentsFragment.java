/*
 * Inflates the e-mail layout and fills To, Cc, Bcc, subject and body from an
 * EmailAddressParsedResult once the base class has parsed the code. The three recipient lists are
 * arrays shown one address per line, while subject and body are single strings.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of an e-mail, field by field, in the header of the analysis screen. Empty fields are
 * not shown; a code that does not parse as an e-mail hides the whole fragment.
 */
public final class SecondTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_email, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        if (!(parsedResult instanceof EmailAddressParsedResult)) {
            // Hides the root view so no empty e-mail block is left in the header.
            requireView().setVisibility(View.GONE);
            return;
        }
        EmailAddressParsedResult result = (EmailAddressParsedResult) parsedResult;
        // Each recipient array goes through joinLines, so a missing or empty list hides its row
        // instead of showing a blank.
        showParsedText(R.id.fragment_contents_email_to, joinLines(result.getTos()));
        showParsedText(R.id.fragment_contents_email_cc, joinLines(result.getCCs()));
        showParsedText(R.id.fragment_contents_email_bcc, joinLines(result.getBCCs()));
        // Subject and body are shown as they are; null or empty hides the row.
        showParsedText(R.id.fragment_contents_email_subject, result.getSubject());
        showParsedText(R.id.fragment_contents_email_body, result.getBody());
    }
}
