/*
 * Fills the action list for a scanned barcode. When the scan parsed as a geo result, it first adds
 * an open-location action whose listener receives the barcode's raw contents, then the four
 * actions every result gets, all built by inherited helpers.
 */
package app.actions;

import app.adapter.ItemData;

import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class GeoResultHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ParsedResult scanEvent) {
    // A null barcode throws here, before any action is added.
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    // Open-browser appears only when the scan parsed as a geo location. The four generic actions are added
    // in every case, after it.
    if (scanEvent instanceof GeoParsedResult) {
      addAction(new ItemData(R.string.action_open_location, R.drawable.ic_action_open_location, createUrlListener(barcode.getContents())));
    }
    addAction(buildWebSearchAction(barcode));
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
