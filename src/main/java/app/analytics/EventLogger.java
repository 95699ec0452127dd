/*
 * Bridges analytics calls to the host object. logEvent forwards an event only after it passes the
 * EventRules checks. createChannel builds a listener holder for the "fiam" or "clx" source and
 * stores it in a concurrent map keyed by source name. A stored key blocks later registrations for
 * the same non-empty source, which then get null.
 */
package app.analytics;

import app.channel.ChannelHandle;

import app.holder.ListenerHolder;

import android.os.Bundle;

import androidx.lifecycle.f0_2;

import com.google.android.gms.internal.ads.sG;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.w0_2;

import app.connector.ChannelCallback;
import app.connector.EventRules;
import app.util.Require;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class EventLogger implements AnalyticsBridge {

    public static volatile EventLogger instance;
    public final f0_2 host;
    public final ConcurrentHashMap channels;

    public EventLogger(f0_2 eventListener) {
        Require.notNull(eventListener);
        host = eventListener;
        channels = new ConcurrentHashMap();
    }

    /** Logs event using Measurement. */
    @Override public void logEvent(String event, String name, Bundle extras) {
        if (!EventRules.excluded.contains(event) && EventRules.isValidEvent(name, extras) && EventRules.isAllowed(event, name, extras)) {
            // Clx "_ae" events get "_r" set to 1 before forwarding, and this writes into the
            // caller's Bundle.
            if ("clx".equals(event) && "_ae".equals(name)) extras.putLong("_r", 1L);
            n0_2 s = (n0_2)host.Y;
            s.f(new w0_2(s, event, name, extras));
        }
    }

    /** Registers a listener channel for the given event source. */
    @Override public ChannelHandle createChannel(String event, sG handler) {
        Object thing = null;
        // Passes only for non-excluded sources that have no channel stored yet; an empty source
        // name is let through every time.
        if (!EventRules.excluded.contains(event) && (event.isEmpty() || !channels.containsKey(event) || channels.get(event) == null)) {
            if ("fiam".equals(event)) {
                sG r = new sG(19, false);
                r.Z = (handler);
                host.s(new ChannelCallback(r, 0));
                r.Y = (new HashSet());
                thing = r;
            }
            else if ("clx".equals(event)) {
                ListenerHolder r2 = new ListenerHolder(16, false);
                r2.listener = (handler);
                host.s(new ChannelCallback(r2, 1));
                thing = r2;
            }
            // Any other source name builds nothing, so null is returned and the map stays
            // unchanged.
            if (thing == null) return null;
            else {
                channels.put(event, thing);
                return new ChannelHandle(23);
            }
        }
        else return null;
    }
}
