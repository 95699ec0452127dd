/*
 * Builds the action list for a phone-number scan. A TelParsedResult adds three PhoneSmsAction
 * items sharing the same parsed result and host, differing only by mode. Web search, share, copy
 * and modify follow for every result.
 */
package app.actions;

import app.adapter.ItemData;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import kotlin.jvm.internal.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class PhoneHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ParsedResult scanEvent) {
    Intrinsics.checkNotNullParameter(barcode, "barcode");
    // Call, SMS and add-contact appear in that order only for a TelParsedResult. Modes 1, 2 and
    // 0 select each behavior in PhoneSmsAction.
    if (scanEvent instanceof TelParsedResult) {
      TelParsedResult phoneParsedResult = (TelParsedResult) scanEvent;
      addAction(new ItemData(R.string.call, R.drawable.ic_phone, new PhoneSmsAction(phoneParsedResult, this, 1)));
      addAction(new ItemData(R.string.send_sms, R.drawable.ic_sms, new PhoneSmsAction(phoneParsedResult, this, 2)));
      addAction(new ItemData(R.string.add_contact, R.drawable.ic_contacts, new PhoneSmsAction(phoneParsedResult, this, 0)));
    }
    // A null or non-phone scanEvent fails the instanceof check without error. The list then holds
    // only these four generic items instead of seven.
    addAction(buildWebSearchAction(barcode));
    addAction(buildShareAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildModifyAction(barcode));
  }
}
