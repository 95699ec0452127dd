/*
 * Builds the action list for a product barcode. If its content type is PET_FOOD, the first item
 * runs ResultActionTask mode 8 on the raw contents; otherwise it is a plain web search. Share,
 * copy and modify always follow.
 */
package app.actions;

import app.adapter.ItemData;
import app.barcodescanner.model.ContentType;
import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class PetFoodResultHandler extends BarcodeAnalysisFragment {
  @Override
  public final void loadBarcodeData(Barcode barcode) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    ItemData buildBarcodeTypeAction;
    // Either branch yields exactly one leading item, so the list always has four entries.
    if (barcode.getBarcodeType() == ContentType.PET_FOOD) {
      buildBarcodeTypeAction = new ItemData(2131886126, 2131230893, new ResultActionTask(this, 8, barcode.getContents()));
    } else {
      buildBarcodeTypeAction = buildWebSearchAction(barcode);
    }
    addAction(buildBarcodeTypeAction);
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
