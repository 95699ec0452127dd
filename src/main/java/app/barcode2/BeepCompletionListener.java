/*
 * Stops, resets and releases a MediaPlayer once playback ends, freeing each one-shot player.
 */
package app.barcode2;

import android.media.MediaPlayer;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }
}
