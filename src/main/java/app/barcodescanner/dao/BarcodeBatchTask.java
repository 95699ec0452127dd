package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one beginTransaction() and one endTransaction(). If any element fails,
 * setTransactionSuccessful() is skipped, and endTransaction() still runs in finally.
 */
public final class BarcodeBatchTask implements Callable {
    // 0 inserts the barcodes, otherwise deletes them
    public final int kind;
    public final BarcodeDao dao;
    public final List barcodes;

    public BarcodeBatchTask(BarcodeDao barcodeDao, List list, int kind) {
        this.kind = kind;
        this.dao = barcodeDao;
        this.barcodes = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // Nothing from the insert is returned; the caller gets Unit.INSTANCE.
                    this.dao.barcodeInsertIgnoreAdapter.insert(this.barcodes);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    int deleted = this.dao.barcodeDeleteAdapter.handleMultiple(this.barcodes);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
