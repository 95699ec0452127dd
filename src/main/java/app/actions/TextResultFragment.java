package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.adapter.ItemData;

import parsed.ContentsEvent;
import parsed.ScanEvent;

public final class TextResultFragment extends ProductAnalysisFragment {
    @Override
    public final void addActions(Barcode barcode, ScanEvent scanEvent) {
        if (scanEvent instanceof ContentsEvent) {
            String uri = ((ContentsEvent) scanEvent).uri;
            addAction(new ItemData(2131886119, 2131230885, createOpenUrlListener(uri)));
        } else {
            addAction(buildWebSearchAction(barcode));
        }
        addAction(buildCopyAction(barcode));
        addAction(buildSearchAction(barcode));
        addAction(buildShareAction(barcode));
    }
}
