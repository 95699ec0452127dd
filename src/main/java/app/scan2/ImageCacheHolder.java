/*
 * Holds one BankDao reference, set once in the constructor.
 */
package app.scan2;

import app.barcodescanner.dao.BankDao;

public final class ImageCacheHolder {
    public final BankDao bankDao;

    public ImageCacheHolder(BankDao bankDao) {
        this.bankDao = bankDao;
    }
}
