package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds contents, format name, type and scan date at positions 1 to 4, in the placeholder order of
 * the statement held in scanDateStatement.
 */
public final class BarcodeFieldsUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final String formatName;
    public final String type;
    public final long scanDate;

    public BarcodeFieldsUpdateTask(BarcodeDao barcodeDao, String contents, String formatName, String type, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.formatName = formatName;
        this.type = type;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.scanDateStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.contents);
        boundStatement.bindString(2, this.formatName);
        boundStatement.bindString(3, this.type);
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
