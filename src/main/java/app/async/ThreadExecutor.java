/*
 * An Executor whose kind picks both what target holds and how execute hands off a task. Kind 0
 * uses an ExecutorService, 1 the handler kept in a CompositeTask, 2 a Handler, and 3 another
 * Executor that receives the task wrapped in a wrappedRunnable. Any other kind posts to a Uv. The
 * int-only constructor builds the target itself; the other takes it from the caller.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Uv;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.CompositeTask;

public final class ThreadExecutor implements Executor {
    public static volatile ThreadExecutor instance = null;
    public final Object target;
    public final int kind;

    @Override
    public void execute(Runnable runnable) {
        int executorKind = this.kind;
        // Each cast relies on target having the type that matches kind, and a mismatch throws
        // ClassCastException on the first execute.
        if (executorKind == 0) {
            ((ExecutorService) this.target).execute(runnable);
        } else if (executorKind == 1) {
            CompositeTask task = (CompositeTask) target;

            ((Handler) task.handler).post(runnable);
        } else if (executorKind == 2) {
            ((Handler) target).post(runnable);
        } else if (executorKind == 3) {
            wrappedRunnable wrappedRunnable = new wrappedRunnable(runnable, 2);
            ((Executor) target).execute(wrappedRunnable);
        } else {
            ((Uv) target).post(runnable);
        }
    }

    /**
     * The caller must supply a target whose type matches the branch execute uses for this kind.
     */
    public ThreadExecutor(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    public ThreadExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Kind 4 posts work to the main thread's looper through a Uv.
                Uv uv = new Uv(Looper.getMainLooper(), 4);
                Looper.getMainLooper();
                this.target = uv;
                return;
            default:
                // Every kind other than 4 gets a single worker thread, so tasks run one at a time
                // in the order they were submitted.
                this.target = Executors.newSingleThreadExecutor(new ExecutorThreadFactory());
        }
    }
}
