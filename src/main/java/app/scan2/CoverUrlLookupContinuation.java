/*
 * Carries MusicLookupWorker.lookupCoverUrl across the suspension of the cover request.
 * invokeSuspend records what the request produced and runs lookupCoverUrl again with this object
 * in place of a release id.
 */
package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of MusicLookupWorker.lookupCoverUrl between resumptions.
 */
public final class CoverUrlLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicLookupWorker owner;

    public CoverUrlLookupContinuation(MusicLookupWorker musicLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = musicLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeping the low bits of label, then calls lookupCoverUrl again.
        this.label |= Integer.MIN_VALUE;
        // Whatever lookupCoverUrl returns, a URL, null or a further suspension, goes straight back
        // to the caller of invokeSuspend.
        return this.owner.lookupCoverUrl(null, this);
    }
}
