/*
 * Carries FoodLookupWorker.lookup across a suspension. It keeps the barcode, the outcome of the
 * awaited request and the point to resume from between calls.
 */
package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodLookupContinuation extends ContinuationImpl {
    public Barcode barcode;
    public Object result;
    public int label;
    public final FoodLookupWorker owner;

    public FoodLookupContinuation(FoodLookupWorker foodLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = foodLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; the low bits, left unchanged, still name where lookup
        // stopped.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
