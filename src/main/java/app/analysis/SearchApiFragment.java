/*
 * Fills the unknown-product message once the analysis arrives. It names the source that was
 * queried, picks one of two messages by the API error, and wires the button to the parent
 * UnknownProductFragment's source dialog. showAnalysis has to run after onCreateView, since it
 * reads getView and returns quietly while there is none.
 */
package app.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

import app.base.BaseFragment;
import app.status.ResultStatus;

/**
 * Part of the unknown-product screen: says that the database asked had no product for the code
 * and offers to ask another one (the dialog of UnknownProductFragment, its parent).
 */
public final class SearchApiFragment extends BaseFragment<UnknownProductBarcodeAnalysis> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_api, container, false);
    }

    @Override
    public void showAnalysis(BarcodeAnalysis barcodeAnalysis) {
        UnknownProductBarcodeAnalysis analysis = (UnknownProductBarcodeAnalysis) barcodeAnalysis;
        View view = getView();
        if (view == null) {
            return;
        }
        String source = getString(analysis.getSource().nameResId);
        // NOT_FOUND picks search_api_not_found; every other status, null included, picks
        // search_api_no_result, and both take the source name as their format argument.
        int messageRes = analysis.getApiError() == ResultStatus.NOT_FOUND ? R.string.search_api_not_found : R.string.search_api_no_result;
        ((TextView) view.findViewById(R.id.fragment_search_api_text_view)).setText(getString(messageRes, source));
        // requireParentFragment and requireActivity run at click time and throw
        // IllegalStateException if the fragment is detached by then; the parent must be an
        // UnknownProductFragment and the activity a BarcodeAnalysisActivity, or the casts fail.
        view.findViewById(R.id.fragment_search_api_button).setOnClickListener(button ->
                ((UnknownProductFragment) requireParentFragment()).showSourceDialog(analysis.getBarcode(), (BarcodeAnalysisActivity) requireActivity()));
    }
}
