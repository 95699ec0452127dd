package app.barcode2;

import B5.h_2;

public final class ScanHolder {

    /**
     * One scanner is created eagerly with each holder and never replaced.
     */
    public final h_2 scanner = new h_2();
}
