/*
 * Turns a parsed phone number into one intent, chosen by the mode passed in. The three intents are
 * add-contact through IntentHelper, a dial screen from the tel URI, and an SMS view. Each is
 * launched through PhoneHandler.launchIntentSafely.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import app.adapter.ItemAction;
import app.intents.IntentHelper;

import com.google.zxing.client.result.TelParsedResult;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSmsAction implements ItemAction {
  /**
   * Mode 0 adds a contact and 1 dials. Every other value, not just 2, sends an SMS.
   */
  public final int mode;
  public final PhoneHandler host;
  public final TelParsedResult parsedResult;

  public PhoneSmsAction(TelParsedResult parsedResult, PhoneHandler phoneHandler, int mode) {
    this.mode = mode;
    this.parsedResult = parsedResult;
    this.host = phoneHandler;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        Intrinsics.checkNotNullParameter(this.parsedResult, "parsedResult");
        Intent contactIntent = IntentHelper.createIntent("phone", this.parsedResult.getNumber());
        this.host.launchIntentSafely(contactIntent);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(this.parsedResult, "parsedResult");
        String telURI = this.parsedResult.getTelURI();
        Intrinsics.checkNotNullExpressionValue(telURI, "getTelURI(...)");
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(telURI));
        this.host.launchIntentSafely(dialIntent);
        return;
      default:
        Intrinsics.checkNotNullParameter(this.parsedResult, "parsedResult");
        // The plain number is prefixed with "smsto:", so 123 becomes "smsto:123" for the messaging
        // app.
        Intent smsIntent = new Intent("android.intent.action.VIEW", Uri.parse("smsto:" + this.parsedResult.getNumber()));
        this.host.launchIntentSafely(smsIntent);
        return;
    }
  }
}
