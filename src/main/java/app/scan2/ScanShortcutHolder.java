/*
 * Wraps one BarcodeRepository in a final field assigned by the constructor.
 */
package app.scan2;

import repositories.BarcodeRepository;

public final class ScanShortcutHolder {
    public final BarcodeRepository repository;

    public ScanShortcutHolder(BarcodeRepository barcodeRepository) {
        this.repository = barcodeRepository;
    }
}
