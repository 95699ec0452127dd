package app.actions;

import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

/**
 * Every barcode gets the same four actions, in the order web search, copy, search, share.
 */
public final class GenericProductHandler extends BarcodeAnalysisFragment {
  @Override
  public final void loadBarcodeData(Barcode barcode) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    addAction(buildWebSearchAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildSearchAction(barcode));
    addAction(buildShareAction(barcode));
  }
}
