package app.actions;

import app.adapter.ItemData;
import app.results.ScanEvent;
import app.results.UrlParsedResult;
import app.runtime.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class UrlResultHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ScanEvent scanEvent) {
    Intrinsics.checkNotNullParameter("barcode", barcode);
    // Open-browser appears only when the scan parsed as a URL. The four generic actions are added
    // in every case, after it.
    if (scanEvent instanceof UrlParsedResult) {
      addAction(new ItemData(R.string.open_browser, R.drawable.ic_search_web, createOpenUrlListener(barcode.getContents())));
    }
    addAction(buildWebSearchAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildSearchAction(barcode));
    addAction(buildShareAction(barcode));
  }
}
