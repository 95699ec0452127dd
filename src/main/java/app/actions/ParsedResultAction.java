package app.actions;

import android.content.Intent;
import android.net.Uri;

import adapter.ClickAction;

import collections.ArrayExtensions;

import intents.IntentFactory;

import parsed.SmsEvent;

import uris.UriBuilder;

public final class ParsedResultAction implements ClickAction {
    public final int kind;
    public final SmsEvent parsedResult;
    public final UrlResultFragment fragment;

    public ParsedResultAction(SmsEvent smsEvent, UrlResultFragment urlResultFragment, int i) {
        this.kind = i;
        this.parsedResult = smsEvent;
        this.fragment = urlResultFragment;
    }

    @Override
    public final void run() {
        Intent intent;
        switch (this.kind) {
            case 0: {
                SmsEvent parsedResult = this.parsedResult;
                String[] numbers = parsedResult.numbers;
                String number = null;
                if (numbers != null && numbers.length != 0) {
                    number = (String) ArrayExtensions.first(numbers);
                }
                intent = IntentFactory.create("phone", number);
                this.fragment.launchIntentSafely(intent);
                return;
            }
            case 1: {
                SmsEvent parsedResult = this.parsedResult;
                String[] numbers = parsedResult.numbers;
                String number = "";
                if (numbers != null && numbers.length != 0) {
                    number = (String) ArrayExtensions.first(numbers);
                }
                intent = new Intent("android.intent.action.DIAL", Uri.parse(UriBuilder.build("", number)));
                this.fragment.launchIntentSafely(intent);
                return;
            }
            default: {
                SmsEvent parsedResult = this.parsedResult;
                // Build an sms: URI listing every number, with optional body and subject
                StringBuilder builder = new StringBuilder("sms:");
                int length = parsedResult.numbers.length;
                boolean first = true;
                for (int i = 0; i < length; i++) {
                    if (first) {
                        first = false;
                    } else {
                        builder.append(',');
                    }
                    builder.append(parsedResult.numbers[i]);
                    String[] vias = parsedResult.vias;
                    if (vias != null && vias[i] != null) {
                        builder.append(";via=");
                        builder.append(vias[i]);
                    }
                }
                String body = parsedResult.body;
                boolean hasBody = body != null;
                String subject = parsedResult.subject;
                boolean hasSubject = subject != null;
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
