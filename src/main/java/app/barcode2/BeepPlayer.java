package app.barcode2;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public final class BeepPlayer {
    /**
     * Each call builds a new player, and the listeners release it once playback ends or fails.
     */
    public static void playBeep(final Activity activity) {
        activity.setVolumeControlStream(3);
        Context context = activity.getApplicationContext();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
        mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
        mediaPlayer.setOnErrorListener(new BeepErrorListener());
        try {
            AssetFileDescriptor assetFileDescriptorRawResourceFd = context.getResources().openRawResourceFd(2131820546);
            try {
                mediaPlayer.setDataSource(assetFileDescriptorRawResourceFd.getFileDescriptor(), assetFileDescriptorRawResourceFd.getStartOffset(), assetFileDescriptorRawResourceFd.getLength());
            } finally {
                // The descriptor may be closed as soon as setDataSource returns, and finally
                // closes it even if that call throws.
                assetFileDescriptorRawResourceFd.close();
            }
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // Playback never started here, so no listener will release this player.
            Log.w("g", e);
            mediaPlayer.reset();
            mediaPlayer.release();
        }

    }
}
