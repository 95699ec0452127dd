package app.scan2;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import continuations.ContinuationBase;
import coroutines.Continuation;

public final class BarcodeDeleteContinuation extends ContinuationBase {
    public Barcode barcode;
    public Object result;
    public int label;
    public final BarcodeDeleteWorker owner;

    public BarcodeDeleteContinuation(BarcodeDeleteWorker barcodeDeleteWorker, Continuation continuation) {
        super(continuation);
        this.owner = barcodeDeleteWorker;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }
}
