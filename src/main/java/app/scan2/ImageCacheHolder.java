package app.scan2;

import app.barcodescanner.dao.BankDao;

/**
 * Keeps one BankDao reference that is never reassigned.
 */
public final class ImageCacheHolder {
    public final BankDao cache;

    public ImageCacheHolder(BankDao bankDao) {
        this.cache = bankDao;
    }
}
