/*
 * Fills the action list for a URL result: an open-link action when the parsed result is a
 * URIParsedResult, otherwise a web search, followed by share, copy and modify actions.
 */
package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.adapter.ItemData;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.URIParsedResult;

public final class UrlResultFragment extends ProductAnalysisFragment {
    @Override
    public final void addActions(Barcode barcode, ParsedResult scanEvent) {
        if (scanEvent instanceof URIParsedResult) {
            String uri = ((URIParsedResult) scanEvent).getURI();
            addAction(new ItemData(2131886119, 2131230885, createUrlListener(uri)));
        } else {
            addAction(buildWebSearchAction(barcode));
        }
        addAction(buildShareAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildModifyAction(barcode));
    }
}
