/*
 * Static builders for intents made from barcode contents; nothing here starts an activity.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrolia.barcodescanner.R;

/**
 * Intents built from a barcode's contents.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static Intent urlIntent(String url) {
        // Uri.parse does not validate, so any string becomes a VIEW intent. The system chooses the
        // app that opens it from the URI's scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * A chooser to send text to another app. A chooser always resolves, so it needs no guard for a
     * missing app.
     */
    public static Intent shareTextIntent(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The inner ACTION_SEND intent travels as the chooser's EXTRA_INTENT, which is where
        // AnalysisTest reads the shared text.
        return Intent.createChooser(send, context.getString(R.string.share_text_chooser_title));
    }
}
