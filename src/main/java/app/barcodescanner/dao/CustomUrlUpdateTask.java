/*
 * Runs one custom URL update inside a transaction when called. It takes the DAO's shared
 * statement, binds the values, executes it and hands the statement back.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds name, url and id at positions 1 to 3 for the statement held in updateStatement and
 * returns the number of rows changed.
 */
public final class CustomUrlUpdateTask implements Callable {
    public final CustomUrlDao dao;
    public final String name;
    public final String url;
    public final long id;

    public CustomUrlUpdateTask(CustomUrlDao customUrlDao, String name, String url, long id) {
        this.dao = customUrlDao;
        this.name = name;
        this.url = url;
        this.id = id;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.updateStatement;
        RoomDatabase database = this.dao.database;
        // acquire() lends out the DAO's compiled statement, so it must be released whatever
        // happens.
        SupportSQLiteStatement boundStatement = statement.acquire();
        boundStatement.bindString(1, this.name);
        boundStatement.bindString(2, this.url);
        boundStatement.bindLong(3, this.id);
        // release(boundStatement) runs after endTransaction() whether execution succeeds or throws.
        try {
            database.beginTransaction();
            try {
                // The count is 0 when no row has this id, and 1 otherwise, since id is the table's
                // key.
                Integer updated = Integer.valueOf(boundStatement.executeUpdateDelete());
                // If executing throws, this mark is skipped and endTransaction rolls the change
                // back.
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
