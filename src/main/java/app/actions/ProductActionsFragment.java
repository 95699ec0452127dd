package app.actions;

import app.adapter.ItemData;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.R;

import runtime.Checks;

import scan.ProductScanEvent;
import scan.ScanEvent;

public final class ProductActionsFragment extends ProductAnalysisFragment {

    @Override
    public final void addActions(Barcode barcode, ScanEvent scanEvent) {
        Checks.checkParameter("barcode", barcode);
        if (scanEvent instanceof ProductScanEvent) {
            final ProductScanEvent productEvent = (ProductScanEvent) scanEvent;
            ResultActionTask config = new ResultActionTask(productEvent, 1, this);
            ItemData infoAction = new ItemData(R.string.action_product_info, R.drawable.baseline_info_24, config);
            addAction(infoAction);
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildSearchAction(barcode));
        addAction(buildShareAction(barcode));
    }
}
