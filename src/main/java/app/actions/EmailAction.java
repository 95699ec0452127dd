/*
 * Runs one of two email actions for a scanned address, chosen by a mode fixed at construction.
 * Mode 0 passes the first recipient to IntentHelper under the "email" key. Mode 1 opens a mailto
 * chooser prefilled with recipient, subject and body. Both launch through the host's
 * launchIntentSafely.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.adapter.ItemAction;
import app.intents.IntentHelper;

import com.google.zxing.client.result.EmailAddressParsedResult;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAction implements ItemAction {
  /**
   * Set only by which constructor is used. Argument order (parsedResult, host) gives 0, and (host,
   * parsedResult) gives 1.
   */
  public final int mode;
  public final EmailAddressParsedResult parsedResult;
  public final EmailHandler host;

  public EmailAction(EmailAddressParsedResult parsedResult, EmailHandler host) {
    this.mode = 0;
    this.parsedResult = parsedResult;
    this.host = host;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0: {
        EmailAddressParsedResult parsedResult = this.parsedResult;
        Intrinsics.checkNotNullParameter(parsedResult, "parsedResult");
        String[] tos = parsedResult.getTos();
        // Uses only the first address of getTos. With no addresses, null is passed instead of a
        // recipient.
        Intent intent = IntentHelper.createIntent("email", tos != null && tos.length != 0 ? ArraysKt.first(tos) : null);
        this.host.launchIntentSafely(intent);
        return;
      }
      // Any mode other than 0 composes a message, and requireContext needs the host fragment to be
      // attached.
      default: {
        EmailHandler host = this.host;
        Context context = host.requireContext();
        EmailAddressParsedResult parsedResult = this.parsedResult;
        Intrinsics.checkNotNullParameter(parsedResult, "parsedResult");
        String[] tos = parsedResult.getTos();
        String recipient;
        if (tos != null && tos.length != 0) {
          Object first = ArraysKt.first(tos);
          Intrinsics.checkNotNullExpressionValue(first, "first(...)");
          recipient = (String) first;
        } else {
          recipient = "";
        }
        Uri uri = Uri.parse("mailto:".concat(recipient));
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        String subject = parsedResult.getSubject();
        // A null subject or body becomes "", so the extras are always strings.
        intent.putExtra("android.intent.extra.SUBJECT", subject == null ? "" : subject);
        String body = parsedResult.getBody();
        intent.putExtra("android.intent.extra.TEXT", body != null ? body : "");
        // Wrapping in a chooser lets the user pick the mail app each time rather than a default
        // handler.
        Intent chooser = Intent.createChooser(intent, context.getString(2131886543));
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
        host.launchIntentSafely(chooser);
        return;
      }
    }
  }

  public EmailAction(EmailHandler host, EmailAddressParsedResult parsedResult) {
    this.mode = 1;
    this.host = host;
    this.parsedResult = parsedResult;
  }
}
