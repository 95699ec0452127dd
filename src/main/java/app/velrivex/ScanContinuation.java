package app.velrivex;

import app.sources.AnalysisSource;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int flags;
    public Barcode barcode;
    public ResultRepository target;
    public AnalysisSource image;
    public Object result;
    public final ResultRepository host;

    public ScanContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.host = resultRepository;
    }

    /**
     * Saves the resumed value and sets the top bit of flags. It then re-enters process with null
     * arguments, which continues from this object's fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return host.process(null, null, this);
    }
}
