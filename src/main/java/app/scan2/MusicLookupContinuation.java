/*
 * Carries MusicLookupWorker.lookup across its suspensions: the release search, the release details
 * and the cover request. label holds the point to resume from, and value holds what each
 * resumption brings.
 */
package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of MusicLookupWorker.lookup between resumptions.
 */
public final class MusicLookupContinuation extends ContinuationImpl {
    public Object barcode;
    public Object extra;
    public int label;
    public final MusicLookupWorker owner;
    public Object result;
    public String name;
    public Object value;

    public MusicLookupContinuation(MusicLookupWorker musicLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = musicLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit, keeping the low bits of label, then calls lookup again.
        this.label |= Integer.MIN_VALUE;
        // lookup's return, the analysis or a further suspension, goes straight back to the caller
        // of invokeSuspend.
        return this.owner.lookup(null, this);
    }
}
