/*
 * Inflates the SMS layout and fills its number, subject and body rows once the base class has
 * parsed the code. The rows are filled from an SMSParsedResult, with several recipient numbers
 * shown one per line.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of an SMS, field by field, in the header of the analysis screen. Empty fields are not
 * shown; a code that does not parse as an SMS hides the whole fragment.
 */
public final class EighthTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_sms, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        if (!(parsedResult instanceof SMSParsedResult)) {
            // Hides the fragment's root view, so the header shows no empty SMS block for another
            // kind of code.
            requireView().setVisibility(View.GONE);
            return;
        }
        SMSParsedResult result = (SMSParsedResult) parsedResult;
        // getNumbers is an array; joinLines makes it lines, or null when no entry is non-empty.
        showParsedText(R.id.fragment_contents_sms_numbers, joinLines(result.getNumbers()));
        showParsedText(R.id.fragment_contents_sms_subject, result.getSubject());
        showParsedText(R.id.fragment_contents_sms_body, result.getBody());
    }
}
