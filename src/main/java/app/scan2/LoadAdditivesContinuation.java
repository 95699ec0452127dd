/*
 * Carries AdditivesLoader.loadAdditives across its suspension on the IO dispatcher. label holds
 * the point to resume from, and value holds what the suspension ended with.
 */
package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of AdditivesLoader.loadAdditives between resumptions.
 */
public final class LoadAdditivesContinuation extends ContinuationImpl {
    public AdditivesLoader installer;
    public int label;
    public final AdditivesLoader owner;
    public Object result;
    public Object value;

    public LoadAdditivesContinuation(AdditivesLoader additivesLoader, Continuation continuation) {
        super(continuation);
        this.owner = additivesLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit, keeping the low bits of label, and calls loadAdditives again with only this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // The return of the call, a finished list or a further suspension, is handed back
        // unchanged to whoever resumed this continuation.
        return this.owner.loadAdditives(null, null, null, null, null, this);
    }
}
