/*
 * Holds one CustomUrlDao, assigned once by the constructor and never replaced.
 */
package app.scan2;

import app.barcodescanner.dao.CustomUrlDao;

public final class ScanStoreHolder {
    public final CustomUrlDao customUrlDao;

    public ScanStoreHolder(CustomUrlDao customUrlDao) {
        this.customUrlDao = customUrlDao;
    }
}
