/*
 * Defers the vibrator lookup: getSystemService runs on the first read of the vibrator's value, and
 * later reads reuse that result.
 */
package app.barcode2;

import android.content.Context;
import android.os.Vibrator;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Koin single holding the system vibrator, looked up on first use.
 */
public final class VibratorProvider {
    public final Lazy<Vibrator> vibrator;

    public VibratorProvider(Context context) {
        this.vibrator = LazyKt.lazy(() -> (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }
}
