package app.actions;

import android.content.Intent;
import android.net.Uri;

import app.adapter.ItemAction;
import app.intents.IntentHelper;
import app.results.PhoneParsedResult;
import app.runtime.Intrinsics;

/**
 * mode 0 adds a contact from number, mode 1 dials telURI, and any other value opens an SMS to
 * number.
 */
public final class PhoneSmsAction implements ItemAction {
  public final int mode;
  public final PhoneHandler host;
  public final PhoneParsedResult parsedResult;

  public PhoneSmsAction(PhoneParsedResult parsedResult, PhoneHandler phoneHandler, int mode) {
    this.mode = mode;
    this.parsedResult = parsedResult;
    this.host = phoneHandler;
  }

  @Override // app.adapter.ItemAction
  public final void run() {
    switch (this.mode) {
      case 0:
        Intrinsics.checkNotNullParameter("parsedResult", this.parsedResult);
        Intent createIntent = IntentHelper.createIntent("phone", this.parsedResult.number);
        this.host.launchIntentSafely(createIntent);
        return;
      case 1:
        Intrinsics.checkNotNullParameter("parsedResult", this.parsedResult);
        String telURI = this.parsedResult.telURI;
        Intrinsics.checkNotNullExpressionValue("getTelURI(...)", telURI);
        // ACTION_DIAL only pre-fills the dialer, so no call is placed without the user.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(telURI));
        this.host.launchIntentSafely(intent);
        return;
      default:
        Intrinsics.checkNotNullParameter("parsedResult", this.parsedResult);
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("smsto:" + this.parsedResult.number));
        this.host.launchIntentSafely(intent2);
        return;
    }
  }
}
