package app.barcode.handlers;

import androidx.lifecycle.N_2;

/**
 * Wraps a callback so it can be registered as an N_2. Every delivered value goes straight to the
 * callback.
 */
public final class CallbackObserver implements N_2 {

    // Variant selector; every variant forwards to the callback.
    public final int kind;

    public final O7.l_2 callback;

    public CallbackObserver(int kind, O7.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.N_2
    public final void a(Object obj) {
        this.callback.h(obj);
    }

    public final O7.l_2 getCallback() {
        return this.callback;
    }

    /**
     * Only the callback counts, so observers of different kinds around one callback are equal.
     * hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof N_2) && (obj instanceof CallbackObserver)) {
            return P7.h_2.a(this.callback, ((CallbackObserver) obj).getCallback());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
