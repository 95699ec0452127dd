/*
 * Carries BookLookupWorker.lookup across a suspension. The worker keeps its barcode and progress
 * in these fields, and when the awaited request completes, invokeSuspend stores the outcome and
 * runs lookup again with this object.
 */
package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of BookLookupWorker.lookup between resumptions.
 */
public final class BookLookupContinuation extends ContinuationImpl {
    public Barcode barcode;
    public Object result;
    /**
     * The low bits name the point in lookup to continue from; the sign bit tells lookup this is a
     * resumption, so it reuses this object.
     */
    public int label;
    public final BookLookupWorker owner;

    public BookLookupContinuation(BookLookupWorker bookLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = bookLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeping the low bits of label, then re-enters lookup with a null
        // barcode argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
