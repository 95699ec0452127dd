/*
 * Wraps a single BarcodeRepository in a final field so it can be passed on as one object.
 */
package app.scan2;

import repositories.BarcodeRepository;

public final class CreateRepositoryHolder {
    public final BarcodeRepository repository;

    public CreateRepositoryHolder(BarcodeRepository barcodeRepository) {
        this.repository = barcodeRepository;
    }
}
