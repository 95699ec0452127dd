package app.velrivex;

import app.barcodescanner.dao.BarcodeBatchTask;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.BarcodeQueryTask;
import app.scan2.ImageStoreHolder;
import app.scan2.ShortcutStore;

import e1.u_2;

import java.util.List;

import F7.d_2;

import G7.a_2;

import B7.m_2;

public final class BarcodeRepository {
    public final u_2 barcodes;
    public final ImageStoreHolder database;
    public final ShortcutStore barcodeDao;

    public BarcodeRepository(ImageStoreHolder imageStoreHolder, ShortcutStore shortcutStore) {
        this.database = imageStoreHolder;
        this.barcodeDao = shortcutStore;
        BarcodeDao barcodeDao = imageStoreHolder.store;
        // Newest scans come first, ordered by scan_date descending.
        e1.r_2 query = e1.r_2.a("SELECT * FROM Barcode ORDER BY scan_date DESC", 0);
        this.barcodes = barcodeDao.database.e.b(new String[]{"Barcode"}, new BarcodeQueryTask(barcodeDao, query, 0));
    }

    /**
     * Returns COROUTINE_SUSPENDED while the batch insert is suspended. Any other result from the
     * insert is replaced by the unit value m_2.a.
     */
    public final Object insertBarcodes(List list, d_2 continuation) {
        BarcodeDao barcodeDao = database.store;
        Object result = e1.c_2.b(barcodeDao.database, new BarcodeBatchTask(barcodeDao, list, 0), continuation);
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        m_2 unit = m_2.a;
        // Either suspend or report completion.
        if (result != suspended) {
            result = unit;
        }
        // After the remap above, result is either suspended or unit, so this branch only returns
        // the suspended marker.
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
