/*
 * Carries one BarcodeRepository, fixed at construction, for the code that receives this holder.
 */
package app.scan2;

import repositories.BarcodeRepository;

public final class HistoryRepositoryHolder {
    public final BarcodeRepository repository;

    public HistoryRepositoryHolder(BarcodeRepository barcodeRepository) {
        this.repository = barcodeRepository;
    }
}
