/*
 * Builds the action list for an address-book scan. A parsed AddressBookParsedResult adds two extra
 * items ahead of the four generic ones: web search, share, copy and modify. Every other result,
 * including null, gets only the generic four.
 */
package app.actions;

import app.adapter.ItemData;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class AddressBookHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ParsedResult scanEvent) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    // The first extra item's ResultActionTask receives the parsed result in mode 4. The second
    // gets only the raw contents string in mode 5.
    if (scanEvent instanceof AddressBookParsedResult) {
      addAction(new ItemData(R.string.add_contact, R.drawable.ic_contacts, new ResultActionTask((AddressBookParsedResult) scanEvent, 4, this)));
      addAction(new ItemData(2131886123, 2131230896, new ResultActionTask(this, 5, barcode.getContents())));
    }
    addAction(buildWebSearchAction(barcode));
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
