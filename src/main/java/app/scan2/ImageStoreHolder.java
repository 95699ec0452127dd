/*
 * Holds one BarcodeDao reference in a final field set at construction.
 */
package app.scan2;

import app.barcodescanner.dao.BarcodeDao;

public final class ImageStoreHolder {
    public final BarcodeDao barcodeDao;

    public ImageStoreHolder(BarcodeDao barcodeDao) {
        this.barcodeDao = barcodeDao;
    }
}
