package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of BarcodeUpdateWorker.update between resumptions.
 */
public final class BarcodeUpdateContinuation extends ContinuationImpl {
    public Barcode barcode;
    public Object result;
    public int label;
    public final BarcodeUpdateWorker owner;

    public BarcodeUpdateContinuation(BarcodeUpdateWorker barcodeUpdateWorker, Continuation continuation) {
        super(continuation);
        this.owner = barcodeUpdateWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, keeping the low bits of label, then re-enters update with a null
        // barcode argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
