/*
 * Wraps one BarcodeRepository, fixed in the constructor, so it can be passed as one object.
 */
package app.scan2;

import repositories.BarcodeRepository;

public final class ShortcutRepositoryHolder {
    public final BarcodeRepository repository;

    public ShortcutRepositoryHolder(BarcodeRepository barcodeRepository) {
        this.repository = barcodeRepository;
    }
}
