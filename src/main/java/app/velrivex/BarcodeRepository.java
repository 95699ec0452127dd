/*
 * Exposes scan history as a LiveData of Barcode rows and inserts lists of barcodes through a
 * suspending Room call. The export store is kept for UriTask, whose kinds 0 and 1 read it to write
 * a barcode list to a Uri.
 */
package app.velrivex;

import app.barcodescanner.dao.BarcodeBatchTask;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.BarcodeQueryTask;
import app.scan2.ImageStoreHolder;
import app.scan2.ShortcutStore;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class BarcodeRepository {
    public final LiveData barcodes;
    public final ImageStoreHolder database;
    public final ShortcutStore exportStore;

    public BarcodeRepository(ImageStoreHolder imageStoreHolder, ShortcutStore shortcutStore) {
        this.database = imageStoreHolder;
        this.exportStore = shortcutStore;
        BarcodeDao barcodeDao = imageStoreHolder.barcodeDao;
        // Newest scans first, because scan_date is sorted descending.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Barcode ORDER BY scan_date DESC", 0);
        // Only the Barcode table is observed, so any write to it, including inserts from
        // insertBarcodes, makes observers get a fresh list.
        this.barcodes = barcodeDao.database.getInvalidationTracker().createLiveData(new String[]{"Barcode"}, new BarcodeQueryTask(barcodeDao, query, 0));
    }

    /**
     * Returns COROUTINE_SUSPENDED while the batch insert is suspended. Any other result from the
     * insert is replaced by the unit value Unit.INSTANCE.
     */
    public final Object insertBarcodes(List list, Continuation continuation) {
        BarcodeDao barcodeDao = database.barcodeDao;
        // The second argument is false, so Room does not wrap the batch in a transaction.
        Object result = CoroutinesRoom.execute(barcodeDao.database, false, new BarcodeBatchTask(barcodeDao, list, 0), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Either suspend or report completion.
        if (result != suspended) {
            result = unit;
        }
        // By this point result is either the suspend marker or Unit, and this test chooses between
        // them.
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
