/*
 * Fills the geographic-location header of the analysis screen from a parsed barcode result.
 * onCreateView inflates the rows, and showParsedResult runs once the view exists. It writes
 * latitude, longitude, altitude and query into their rows through the base class's showParsedText,
 * or hides the fragment when the result is of another kind.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * Contents of a geographic location, field by field, in the header of the analysis screen. Empty
 * fields are not shown; a code that does not parse as a geographic location hides the whole
 * fragment.
 */
public final class SixthTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_geo, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        // requireView throws while the fragment has no view, so showParsedResult must only be
        // called after onCreateView has returned. A null result also fails instanceof and hides
        // the fragment.
        if (!(parsedResult instanceof GeoParsedResult)) {
            requireView().setVisibility(View.GONE);
            return;
        }
        GeoParsedResult result = (GeoParsedResult) parsedResult;
        showParsedText(R.id.fragment_contents_geo_latitude, String.valueOf(result.getLatitude()));
        showParsedText(R.id.fragment_contents_geo_longitude, String.valueOf(result.getLongitude()));
        // ZXing reports 0.0 when a geo URI gives no altitude, so 0.0 becomes null and that row
        // stays hidden; for example "geo:48.2,16.3" shows only the latitude and longitude rows.
        showParsedText(R.id.fragment_contents_geo_altitude, result.getAltitude() != 0.0 ? String.valueOf(result.getAltitude()) : null);
        showParsedText(R.id.fragment_contents_geo_query, result.getQuery());
    }
}
