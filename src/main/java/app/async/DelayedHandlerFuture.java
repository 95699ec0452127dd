/*
 * Wraps a callable as a one-shot RunnableScheduledFuture whose delay counts down to an absolute
 * wall-clock time. Cancellation, result reads and the done check all go to a CompleterFuture built
 * from a CompositeTask that is handed this object. run() works only when a ResultCompleter sits in
 * pendingResult, and taking it out with getAndSet(null) settles each stored completer at most
 * once.
 */
package app.async;

import futures.CompleterFuture;
import futures.ResultCompleter;

import android.os.Handler;

import concurrency.FutureAdapters;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import tasks.CompositeTask;

public final class DelayedHandlerFuture implements RunnableScheduledFuture {
    public final AtomicReference pendingResult;
    public final Callable callable;
    /**
     * An absolute time on the System.currentTimeMillis clock, not a relative delay, because
     * getDelay subtracts the current time from it.
     */
    public final long triggerTimeMillis;
    public final CompleterFuture future;

    public DelayedHandlerFuture(Handler handler, long triggerTime, Callable callable) {
        this.pendingResult = new AtomicReference(null);
        this.triggerTimeMillis = triggerTime;
        this.callable = callable;
        this.future = FutureAdapters.getFuture(new CompositeTask(this, handler, callable, 5, false));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by time left, soonest first: with 200 ms left here and 500 ms left in the other,
        // Long.compare returns a negative value.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), ((Delayed) obj).getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.delegate.get();
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed, and coarser units truncate, so 1500 ms
        // left reads as 1 second.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public void run() {
        // Clearing the slot before the call means a repeated or concurrent run finds null and does
        // nothing, and an exception from the callable is stored in the completer instead of
        // propagating.
        ResultCompleter completer = (ResultCompleter) this.pendingResult.getAndSet(null);

        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }
}
