/*
 * Logs the error codes and frees the player. Returning true marks the error as handled, so Android
 * does not then call the completion listener on the released player.
 */
package app.barcode2;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
        Log.w("g", "Failed to beep " + what + ", " + extra);
        mp.stop();
        mp.reset();
        mp.release();
        return true;
    }
}
