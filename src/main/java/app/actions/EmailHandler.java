/*
 * Builds the action list for an email scan. For an EmailAddressParsedResult, compose and
 * add-contact items come first. The four generic actions are added for every result.
 */
package app.actions;

import app.adapter.ItemData;

import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class EmailHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ParsedResult scanEvent) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    // Compose uses mode 1 and add-contact uses mode 0; both appear only for an EmailAddressParsedResult.
    // The four generic actions always follow.
    if (scanEvent instanceof EmailAddressParsedResult) {
      EmailAddressParsedResult emailParsedResult = (EmailAddressParsedResult) scanEvent;
      addAction(new ItemData(R.string.email, R.drawable.ic_email, new EmailAction(this, emailParsedResult)));
      addAction(new ItemData(R.string.add_contact, R.drawable.ic_contacts, new EmailAction(emailParsedResult, this)));
    }
    // A null or non-email scanEvent fails the instanceof check without error, so only these four
    // items remain.
    addAction(buildWebSearchAction(barcode));
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
