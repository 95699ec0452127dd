/*
 * Carries PetFoodLookupWorker.lookup across a suspension. The worker keeps its barcode and resume
 * point here, and invokeSuspend records the outcome of the awaited request and hands control back
 * to lookup.
 */
package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of PetFoodLookupWorker.lookup between resumptions.
 */
public final class PetFoodLookupContinuation extends ContinuationImpl {
    public Barcode barcode;
    public Object result;
    /**
     * The low bits name where lookup stopped, and they survive the resumption flag, so lookup
     * continues from that point.
     */
    public int label;
    public final PetFoodLookupWorker owner;

    public PetFoodLookupContinuation(PetFoodLookupWorker petFoodLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = petFoodLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits of label, then re-enters lookup with no
        // barcode argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
