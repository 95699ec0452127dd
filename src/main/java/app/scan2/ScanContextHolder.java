/*
 * Keeps an Android Context together with a BarcodeRepository, both fixed at construction, so
 * callers get them as one object.
 */
package app.scan2;

import android.content.Context;

import repositories.BarcodeRepository;

public final class ScanContextHolder {
    public final Context context;
    public final BarcodeRepository repository;

    public ScanContextHolder(Context context, BarcodeRepository barcodeRepository) {
        this.context = context;
        this.repository = barcodeRepository;
    }
}
