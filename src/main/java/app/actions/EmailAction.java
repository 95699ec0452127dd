package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.adapter.ItemAction;
import app.collections.ArrayUtils;
import app.intents.IntentHelper;
import app.results.EmailParsedResult;
import app.runtime.Intrinsics;

/**
 * mode is fixed by the constructor's argument order: (parsedResult, host) gives 0, and (host,
 * parsedResult) gives 1.
 */
public final class EmailAction implements ItemAction {
  public final int mode;
  public final EmailParsedResult parsedResult;
  public final EmailHandler host;

  public EmailAction(EmailParsedResult parsedResult, EmailHandler host) {
    this.mode = 0;
    this.parsedResult = parsedResult;
    this.host = host;
  }

  @Override // app.adapter.ItemAction
  public final void run() {
    switch (this.mode) {
      case 0: {
        EmailParsedResult parsedResult = this.parsedResult;
        Intrinsics.checkNotNullParameter("parsedResult", parsedResult);
        String[] tos = parsedResult.tos;
        // Only the first recipient is passed on; it is null when tos is null or empty.
        Intent createIntent = IntentHelper.createIntent("email", tos != null && tos.length != 0 ? (String) ArrayUtils.first(tos) : null);
        this.host.launchIntentSafely(createIntent);
        return;
      }
      default: {
        EmailHandler host = this.host;
        Context context = host.requireContext();
        EmailParsedResult parsedResult = this.parsedResult;
        Intrinsics.checkNotNullParameter("parsedResult", parsedResult);
        String[] tos = parsedResult.tos;
        String recipient;
        if (tos != null && tos.length != 0) {
          Object first = ArrayUtils.first(tos);
          Intrinsics.checkNotNullExpressionValue("first(...)", first);
          recipient = (String) first;
        } else {
          // With no recipient the URI is just "mailto:". Missing subject and body are sent as
          // empty strings.
          recipient = "";
        }
        Uri uri = Uri.parse("mailto:".concat(recipient));
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        String subject = parsedResult.subject;
        intent.putExtra("android.intent.extra.SUBJECT", subject == null ? "" : subject);
        String body = parsedResult.body;
        intent.putExtra("android.intent.extra.TEXT", body != null ? body : "");
        // Wrapped in a chooser so the user picks the mail app each time.
        Intent chooser = Intent.createChooser(intent, context.getString(2131886543));
        Intrinsics.checkNotNullExpressionValue("createChooser(...)", chooser);
        host.launchIntentSafely(chooser);
        return;
      }
    }
  }

  public EmailAction(EmailHandler host, EmailParsedResult parsedResult) {
    this.mode = 1;
    this.host = host;
    this.parsedResult = parsedResult;
  }
}
