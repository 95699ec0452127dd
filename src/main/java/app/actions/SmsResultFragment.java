/*
 * Fills the action list for a scanned barcode. When the scan parsed as an SMS, it adds three
 * ParsedResultAction entries sharing the parsed result and this fragment, then the four generic
 * actions.
 */
package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.adapter.ItemData;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.SMSParsedResult;

public final class SmsResultFragment extends ProductAnalysisFragment {
    @Override
    public final void addActions(Barcode barcode, ParsedResult scanEvent) {
        if (scanEvent instanceof SMSParsedResult) {
            SMSParsedResult smsEvent = (SMSParsedResult) scanEvent;
            // The last argument, 2, 1 and then 0, is what tells the three actions apart.
            addAction(new ItemData(2131886122, 2131230899, new ParsedResultAction(smsEvent, this, 2)));
            addAction(new ItemData(2131886116, 2131230863, new ParsedResultAction(smsEvent, this, 1)));
            addAction(new ItemData(2131886115, 2131230865, new ParsedResultAction(smsEvent, this, 0)));
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildShareAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildModifyAction(barcode));
    }
}
