/*
 * Chains work onto one stored n_2 under a lock: each enqueue call replaces lastTask with the
 * result of calling e on it with the wrapped ExecutorService and a RunStep, and returns that new
 * value. execute skips the chain and hands the runnable straight to the ExecutorService.
 */
package app.async2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import support.RunStep;

import v4.TaskSupplier;

import x3.n_2;

import y4.v0_2;

public final class SerialExecutor implements Executor {

    public final ExecutorService executor;

    public n_2 lastTask;

    /**
     * Both enqueue methods read and replace lastTask while holding this lock, so two concurrent
     * calls cannot both extend the same previous value.
     */
    public final Object LOCK = new Object();

    public SerialExecutor(final ExecutorService executor) {
        this.executor = executor;
        this.lastTask = v0_2.s(null);
    }

    public final n_2 enqueue(final Runnable runnable) {
        synchronized (LOCK) {
            return this.lastTask = this.lastTask.e(this.executor, new RunStep(runnable, 5));
        }
    }

    public final n_2 enqueueTask(final TaskSupplier task) {
        synchronized (LOCK) {
            return this.lastTask = this.lastTask.e(this.executor, new RunStep(task, 4));
        }
    }

    @Override
    public final void execute(final Runnable r) {
        this.executor.execute(r);
    }
}
