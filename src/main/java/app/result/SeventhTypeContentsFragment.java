/*
 * Inflates the phone layout and fills the number and title rows from a TelParsedResult once the
 * base class has parsed the code. Both fields are single strings.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of a phone number, field by field, in the header of the analysis screen. Empty fields
 * are not shown; a code that does not parse as a phone number hides the whole fragment.
 */
public final class SeventhTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_phone, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        if (!(parsedResult instanceof TelParsedResult)) {
            // Hides the root view so no empty phone block is left in the header.
            requireView().setVisibility(View.GONE);
            return;
        }
        TelParsedResult result = (TelParsedResult) parsedResult;
        // A single number, not an array, so joinLines is not needed; a null title hides its row.
        showParsedText(R.id.fragment_contents_phone_number, result.getNumber());
        showParsedText(R.id.fragment_contents_phone_title, result.getTitle());
    }
}
