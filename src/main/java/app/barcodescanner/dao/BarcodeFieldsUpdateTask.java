package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds contents, type, name and scan date at positions 1 to 4, in the placeholder order of
 * the statement held in updateContentsStatement.
 */
public final class BarcodeFieldsUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final String type;
    public final String name;
    public final long scanDate;

    public BarcodeFieldsUpdateTask(BarcodeDao barcodeDao, String contents, String type, String name, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.type = type;
        this.name = name;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.updateContentsStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.contents);
        boundStatement.bindString(2, this.type);
        boundStatement.bindString(3, this.name);
        boundStatement.bindLong(4, this.scanDate);
        // The outer finally hands the bound statement back through release() after endTransaction(), even when
        // execution throws.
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
