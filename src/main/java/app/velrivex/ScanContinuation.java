package app.velrivex;

import app.sources.AnalysisSource;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int label;
    public Barcode barcode;
    public ResultRepository target;
    public AnalysisSource source;
    public Object result;
    public final ResultRepository host;

    public ScanContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.host = resultRepository;
    }

    /**
     * Saves the resumed value and sets the top bit of label. It then re-enters process with null
     * arguments, which continues from this object's fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.process(null, null, this);
    }
}
