/*
 * Fills the Wi-Fi header of the analysis screen from a parsed barcode result. onCreateView
 * inflates the rows, and showParsedResult, called once the view exists, writes SSID, encryption
 * type, password and the hidden flag through showParsedText, or hides the whole fragment for any
 * other result kind.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of a Wi-Fi network, field by field, in the header of the analysis screen. Empty fields
 * are not shown; a code that does not parse as a Wi-Fi network hides the whole fragment.
 */
public final class TenthTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_wifi, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        // Any other ParsedResult subtype, or null, fails instanceof, and GONE makes the fragment
        // take no space at all.
        if (!(parsedResult instanceof WifiParsedResult)) {
            requireView().setVisibility(View.GONE);
            return;
        }
        WifiParsedResult result = (WifiParsedResult) parsedResult;
        showParsedText(R.id.fragment_contents_wifi_ssid, result.getSsid());
        showParsedText(R.id.fragment_contents_wifi_encryption, result.getNetworkEncryption());
        showParsedText(R.id.fragment_contents_wifi_password, result.getPassword());
        // The hidden row only ever reads as the localized yes; a visible network passes null, so
        // the row is left out instead of reading no.
        showParsedText(R.id.fragment_contents_wifi_hidden, result.isHidden() ? getString(R.string.parsed_value_yes) : null);
    }
}
