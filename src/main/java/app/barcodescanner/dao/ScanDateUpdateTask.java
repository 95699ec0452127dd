/*
 * Runs the shared updateTypeStatement with a type and a scan date inside a transaction and returns
 * how many rows it changed, boxed as an Integer.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds type at position 1 and scan date at 2 for the statement held in updateTypeStatement.
 */
public final class ScanDateUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String type;
    public final long scanDate;

    public ScanDateUpdateTask(BarcodeDao barcodeDao, String type, long scanDate) {
        this.dao = barcodeDao;
        this.type = type;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.updateTypeStatement;
        RoomDatabase database = this.dao.database;
        // acquire() lends out a statement that is shared through the DAO, so it must not be used
        // after release() runs in the outer finally.
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.type);
        boundStatement.bindLong(2, this.scanDate);
        // release(boundStatement) runs after endTransaction() whether execution succeeds or throws.
        try {
            database.beginTransaction();
            try {
                // When no row is affected, the result is 0 and the transaction still commits.
                Integer updated = Integer.valueOf(boundStatement.executeUpdateDelete());
                database.setTransactionSuccessful();
                return updated;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(boundStatement);
        }
    }
}
