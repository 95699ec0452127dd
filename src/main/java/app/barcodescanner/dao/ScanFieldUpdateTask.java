/*
 * Runs the shared updateTypeAndFormatStatement with type, format name and scan date inside a
 * transaction and returns the changed row count as an Integer.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds type, format name and scan date at positions 1 to 3 for the statement held in
 * updateTypeAndFormatStatement.
 */
public final class ScanFieldUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String type;
    public final String formatName;
    public final long scanDate;

    public ScanFieldUpdateTask(BarcodeDao barcodeDao, String type, String formatName, long scanDate) {
        this.dao = barcodeDao;
        this.type = type;
        this.formatName = formatName;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        // Placeholder positions 1 to 3 must match the statement's parameter order; swapping type
        // and formatName would bind each string to the other column without any error.
        SharedSQLiteStatement statement = this.dao.updateTypeAndFormatStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.type);
        boundStatement.bindString(2, this.formatName);
        boundStatement.bindLong(3, this.scanDate);
        // release(boundStatement) runs after endTransaction() whether execution succeeds or throws.
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete() reports the affected rows. A result of 0 still reaches
                // setTransactionSuccessful(), so callers must check the value to learn whether
                // anything changed.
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
