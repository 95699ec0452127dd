/*
 * Holds the suspended state of BarcodeLookupWorker.lookup (the barcode, the last resumed result
 * and the step label) and re-enters lookup when it is resumed.
 */
package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BarcodeLookupContinuation extends ContinuationImpl {
    public Barcode barcode;
    public Object result;
    public int label;
    public final BarcodeLookupWorker owner;

    public BarcodeLookupContinuation(BarcodeLookupWorker barcodeLookupWorker, Continuation continuation) {
        super(continuation);
        this.owner = barcodeLookupWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as already resumed before it is passed back into
        // lookup.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
