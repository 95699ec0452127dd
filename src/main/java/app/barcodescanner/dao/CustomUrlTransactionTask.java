package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import java.util.concurrent.Callable;

/**
 * Runs one CustomUrl insert or delete. setTransactionSuccessful() is reached only if the adapter call returns
 * without throwing, and endTransaction() runs in finally on every path.
 */
public final class CustomUrlTransactionTask implements Callable {
    // 0 inserts the custom url, otherwise deletes it
    public final int kind;
    public final CustomUrlDao dao;
    public final CustomUrl customUrl;

    public CustomUrlTransactionTask(CustomUrlDao customUrlDao, CustomUrl customUrl, int kind) {
        this.kind = kind;
        this.dao = customUrlDao;
        this.customUrl = customUrl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // The id from the insert adapter is returned unchanged.
                    Long id = this.dao.customUrlInsertAdapter.insertAndReturnId(this.customUrl);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    int deleted = this.dao.customUrlDeleteAdapter.handle(this.customUrl);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
