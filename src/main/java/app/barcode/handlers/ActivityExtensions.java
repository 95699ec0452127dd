/*
 * Shows short user messages as toasts through one static helper; the private constructor keeps the
 * class from being instantiated.
 */
package app.barcode.handlers;

import android.content.Context;
import android.widget.Toast;

/** Messages shown from the activities' result observers. */
public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    /** Shows the text textRes as a short toast. */
    public static void showMessage(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
