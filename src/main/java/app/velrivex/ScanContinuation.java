package app.velrivex;

import app.scan.ScanImage;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import F7.d_2;

import H7.c_2;

public final class ScanContinuation extends c_2 {
    public int flags;
    public Barcode barcode;
    public ResultRepository target;
    public ScanImage image;
    public Object result;
    public final ResultRepository host;

    public ScanContinuation(ResultRepository resultRepository, d_2 continuation) {
        super(continuation);
        this.host = resultRepository;
    }

    /**
     * Saves the resumed value and sets the top bit of flags. It then re-enters process with null
     * arguments, which continues from this object's fields.
     */
    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return host.process(null, null, this);
    }
}
