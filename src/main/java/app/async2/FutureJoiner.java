/*
 * Hands one MultiCallback, built from a fresh false AtomicBoolean, a new holder and an h_2 made
 * from that holder, to e on both inputs with the same executor, then returns that h_2's field a.
 */
package app.async2;

import callbacks.MultiCallback;
import concurrency.SharedExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import x3.h_2;
import x3.n_2;

public abstract class FutureJoiner {

    public static final SharedExecutor emptyContext = new SharedExecutor(0);

    public static n_2 join(n_2 first, n_2 second) {
        w.n_2 holder = new w.n_2(5);
        h_2 source = new h_2((w.n_2) holder.X);
        MultiCallback callback = new MultiCallback(source, new AtomicBoolean(false), holder, 9);
        SharedExecutor executor = emptyContext;
        first.e(executor, callback);
        second.e(executor, callback);
        return source.a;
    }
}
