package app.actions;

import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

/**
 * Every barcode gets the same four actions, in the order web search, share, copy, modify.
 */
public final class GenericProductHandler extends BarcodeAnalysisFragment {
  @Override
  public final void loadBarcodeData(Barcode barcode) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    addAction(buildWebSearchAction(barcode));
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
