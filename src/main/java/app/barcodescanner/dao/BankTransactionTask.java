package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;

import java.util.concurrent.Callable;

/**
 * Runs one Bank insert or delete. setTransactionSuccessful() is reached only if the adapter call returns
 * without throwing, and endTransaction() runs in finally on every path.
 */
public final class BankTransactionTask implements Callable {
    // 0 inserts the bank, otherwise deletes it
    public final int kind;
    public final BankDao dao;
    public final Bank bank;

    public BankTransactionTask(BankDao bankDao, Bank bank, int kind) {
        this.kind = kind;
        this.dao = bankDao;
        this.bank = bank;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // The id from the insert adapter is returned to the caller unchanged.
                    Long id = this.dao.bankInsertAdapter.insertAndReturnId(this.bank);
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
                    int deleted = this.dao.bankDeleteAdapter.handle(this.bank);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
