/*
 * An Executor whose mode is fixed by its constructor. The no-argument form sets kind 0, which
 * queues tasks on a pool of two threads. The MeasurementHost form sets kind 1, which posts tasks
 * to the host's scheduler.
 */
package app.async;

import AdUtils.PoolThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import measurement.MeasurementHost;

public final class PoolExecutor implements Executor {
    public static volatile PoolExecutor instance = null;
    public final Object target;
    public final int kind;

    public PoolExecutor() {
        this.kind = 0;
        // At most two tasks run at once, and further tasks wait in the fixed pool's queue.
        this.target = Executors.newFixedThreadPool(2, new PoolThreadFactory(1));
    }

    @Override
    public void execute(Runnable runnable) {
        int executorKind = this.kind;
        // Only kinds 0 and 1 are ever set, so any nonzero kind takes the scheduler path.
        if (executorKind == 0) {
            ((ExecutorService) target).execute(runnable);
        } else {
            ((MeasurementHost) target).scheduler().post(runnable);
        }
    }

    public PoolExecutor(MeasurementHost value) {
        this.kind = 1;
        this.target = value;
    }
}
