/*
 * Launches one of three intents for an SMS result shown in an SmsResultFragment, chosen by kind.
 * Kind 0 builds an intent with IntentHelper for the first number, kind 1 opens the dialer on the
 * first number, and every other kind views an sms: URI listing every number. Each intent is handed
 * to the fragment's launchIntentSafely.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import app.adapter.ItemAction;
import app.intents.IntentHelper;

import com.google.zxing.client.result.SMSParsedResult;

import kotlin.collections.ArraysKt;

public final class ParsedResultAction implements ItemAction {
    public final int kind;
    public final SMSParsedResult parsedResult;
    public final SmsResultFragment fragment;

    public ParsedResultAction(SMSParsedResult smsEvent, SmsResultFragment smsResultFragment, int kind) {
        this.kind = kind;
        this.parsedResult = smsEvent;
        this.fragment = smsResultFragment;
    }

    @Override
    public final void run() {
        Intent intent;
        switch (this.kind) {
            case 0: {
                SMSParsedResult parsedResult = this.parsedResult;
                String[] numbers = parsedResult.getNumbers();
                // Stays null when there are no numbers, and IntentHelper then receives null.
                String number = null;
                if (numbers != null && numbers.length != 0) {
                    number = ArraysKt.first(numbers);
                }
                intent = IntentHelper.createIntent("phone", number);
                this.fragment.launchIntentSafely(intent);
                return;
            }
            case 1: {
                SMSParsedResult parsedResult = this.parsedResult;
                String[] numbers = parsedResult.getNumbers();
                // Defaults to empty, so with no numbers the dialer opens on a bare tel: URI.
                String number = "";
                if (numbers != null && numbers.length != 0) {
                    number = ArraysKt.first(numbers);
                }
                intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
                this.fragment.launchIntentSafely(intent);
                return;
            }
            default: {
                SMSParsedResult parsedResult = this.parsedResult;
                // Build an sms: URI listing every number, with optional body and subject
                StringBuilder builder = new StringBuilder("sms:");
                // For numbers {"123","456"}, vias {null,"x"}, body "hi" and no subject, the loop
                // and the query part build sms:123,456;via=x?body=hi.
                int length = parsedResult.getNumbers().length;
                // Marks the first number so that commas go only between numbers.
                boolean first = true;
                for (int i = 0; i < length; i++) {
                    if (first) {
                        first = false;
                    } else {
                        builder.append(',');
                    }
                    builder.append(parsedResult.getNumbers()[i]);
                    String[] vias = parsedResult.getVias();
                    // vias is indexed with the same i as numbers, so when it is non-null it must
                    // be at least as long.
                    if (vias != null && vias[i] != null) {
                        builder.append(";via=");
                        builder.append(vias[i]);
                    }
                }
                String body = parsedResult.getBody();
                boolean hasBody = body != null;
                String subject = parsedResult.getSubject();
                boolean hasSubject = subject != null;
                // The ? is written only if a body or a subject follows, and the & only when both
                // are present.
                if (hasBody || hasSubject) {
                    builder.append('?');
                    if (hasBody) {
                        builder.append("body=");
                        builder.append(body);
                    }
                    if (hasSubject) {
                        if (hasBody) {
                            builder.append('&');
                        }
                        builder.append("subject=");
                        builder.append(subject);
                    }
                }
                String smsUri = builder.toString();
                intent = new Intent("android.intent.action.VIEW", Uri.parse(smsUri));
                this.fragment.launchIntentSafely(intent);
                return;
            }
        }
    }
}
