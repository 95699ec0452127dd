package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one beginTransaction() and one endTransaction(). If any element fails,
 * setTransactionSuccessful() is skipped, and endTransaction() still runs in finally.
 */
public final class BankBatchTask implements Callable {
    // 0 inserts the banks, otherwise deletes them
    public final int kind;
    public final BankDao dao;
    public final List banks;

    public BankBatchTask(BankDao bankDao, List list, int kind) {
        this.kind = kind;
        this.dao = bankDao;
        this.banks = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // No per-row result is kept for inserts; the caller gets Unit.INSTANCE instead.
                    this.dao.bankInsertIgnoreAdapter.insert(this.banks);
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
                    int deleted = this.dao.bankDeleteAdapter.handleMultiple(this.banks);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
