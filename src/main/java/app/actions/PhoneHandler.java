package app.actions;

import app.adapter.ItemData;
import app.results.PhoneParsedResult;
import app.results.ScanEvent;
import app.runtime.Intrinsics;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class PhoneHandler extends ProductAnalysisFragment {
  @Override
  public final void addActions(Barcode barcode, ScanEvent scanEvent) {
    Intrinsics.checkNotNullParameter("barcode", barcode);
    // Call, SMS and add-contact appear in that order only for a PhoneParsedResult. Modes 1, 2 and
    // 0 select each behavior in PhoneSmsAction.
    if (scanEvent instanceof PhoneParsedResult) {
      PhoneParsedResult phoneParsedResult = (PhoneParsedResult) scanEvent;
      addAction(new ItemData(R.string.call, R.drawable.ic_phone, new PhoneSmsAction(phoneParsedResult, this, 1)));
      addAction(new ItemData(R.string.send_sms, R.drawable.ic_sms, new PhoneSmsAction(phoneParsedResult, this, 2)));
      addAction(new ItemData(R.string.add_contact, R.drawable.ic_contacts, new PhoneSmsAction(phoneParsedResult, this, 0)));
    }
    addAction(buildWebSearchAction(barcode));
    addAction(buildCopyAction(barcode));
    addAction(buildSearchAction(barcode));
    addAction(buildShareAction(barcode));
  }
}
