package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.adapter.ItemData;

import callbacks.FragmentCallback;

import parsed.ScanEvent;
import parsed.WifiEvent;

import screens.ResultContract;
import screens.ResultLauncher;

public final class WifiResultFragment extends ProductAnalysisFragment {
    public final ResultLauncher previewLauncher = (ResultLauncher) registerForActivityResult(new ResultContract(4), new FragmentCallback(this, 11));

    @Override
    public final void addActions(Barcode barcode, ScanEvent scanEvent) {
        if (scanEvent instanceof WifiEvent) {
            addAction(new ItemData(2131887014, 2131230902, new WifiActionItem(this, (WifiEvent) scanEvent, 2)));
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildSearchAction(barcode));
        addAction(buildShareAction(barcode));
    }
}
