/*
 * Handles broadcasts in one of two ways, chosen by the kind given at construction: kind 0 marks
 * the stored ad debug-logging state as stale and re-reads it, and any other kind copies the HDMI
 * audio plug state into nz.d.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AdLogger;
import ads.DebugSettings;
import com.google.android.gms.internal.ads.nz;
import common.AdUtils;

/**
 * App receiver class for system events
 */
public final class SystemEventReceiver extends BroadcastReceiver
{
    /**
     * Fixed at construction; 0 selects the debug-logging branch and every other value selects the
     * HDMI branch.
     */
    public final int kind;

    public SystemEventReceiver(int kind)
    {
        this.kind = kind;
    }

    @Override public final void onReceive(Context context, Intent intent)
    {
        switch (kind)
        {
            // Ad debug logging state must be re-read
            case 0:
                // Both flags are cleared under DebugSettings.lock so they change together.
                synchronized (DebugSettings.lock)
                {
                    DebugSettings.debugLoggingEnabled = false;
                    DebugSettings.debugLoggingKnown = false;
                    AdLogger.log("Ad debug logging enablement is out of date.");
                }

                // Runs after the lock is released.
                AdUtils.refreshDebugLogging(context);
                break;

            // HDMI audio plug state
            default:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction()))
                {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // State 0 sets nz.d to 1 and state 1 sets it to 2; any other value, including
                    // the -1 used when the extra is absent, leaves nz.d unchanged.
                    if (intExtra == 0)
                        nz.d = 1;
                    else if (intExtra == 1)
                        nz.d = 2;
                }
                break;
        }
    }
}
