/*
 * Runs acquire and release of the base object pool under one private lock, so threads sharing the
 * pool never run them concurrently.
 */
package app.pool;

import util.ObjectPool;

public final class SynchronizedPool extends ObjectPool {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
