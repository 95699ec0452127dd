package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds contents at position 1 and scan date at 2 for the statement held in contentsStatement.
 */
public final class ScanDateUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final long scanDate;

    public ScanDateUpdateTask(BarcodeDao barcodeDao, String contents, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.contentsStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.contents);
        boundStatement.bindLong(2, this.scanDate);
        // release(boundStatement) runs after endTransaction() whether execution succeeds or throws.
        try {
            database.beginTransaction();
            try {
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
