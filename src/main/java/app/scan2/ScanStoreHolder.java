package app.scan2;

import app.barcodescanner.dao.CustomUrlDao;

/**
 * Keeps one CustomUrlDao reference that is never reassigned.
 */
public final class ScanStoreHolder {
    public final CustomUrlDao store;

    public ScanStoreHolder(CustomUrlDao customUrlDao) {
        this.store = customUrlDao;
    }
}
