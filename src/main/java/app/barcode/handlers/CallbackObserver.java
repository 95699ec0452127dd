package app.barcode.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a callback so it can be registered as an Observer. Every delivered value goes straight to the
 * callback.
 */
public final class CallbackObserver implements Observer {

    // Variant selector; every variant forwards to the callback.
    public final int kind;

    public final Function1 callback;

    public CallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    public final Function1 getCallback() {
        return this.callback;
    }

    /**
     * Only the callback counts, so observers of different kinds around one callback are equal.
     * hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
            return Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
