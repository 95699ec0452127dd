package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one beginTransaction() and one endTransaction(). If any element fails,
 * setTransactionSuccessful() is skipped, and endTransaction() still runs in finally.
 */
public final class CustomUrlBatchTask implements Callable {
    // 0 inserts the custom urls, otherwise deletes them
    public final int kind;
    public final CustomUrlDao dao;
    public final List customUrls;

    public CustomUrlBatchTask(CustomUrlDao customUrlDao, List list, int kind) {
        this.kind = kind;
        this.dao = customUrlDao;
        this.customUrls = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // Nothing from the insert is returned; the caller gets Unit.INSTANCE.
                    this.dao.customUrlInsertIgnoreAdapter.insert(this.customUrls);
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
                    int deleted = this.dao.customUrlDeleteAdapter.handleMultiple(this.customUrls);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
