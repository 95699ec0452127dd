/*
 * Holds the Room database and the Bank adapters and statements that BankBatchTask and
 * BankTransactionTask read directly from its public fields. Each task opens its own transaction on
 * database around the adapter call.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

/**
 * Bank dao
 */

public final class BankDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter bankInsertAdapter;
    public final EntityInsertAdapter bankInsertIgnoreAdapter;
    public final EntityDeletionAdapter bankDeleteAdapter;
    public final EntityStatement deleteAllStatement;

    public BankDao(RoomDatabase database) {
        this.database = database;
        this.bankInsertAdapter = new EntityInsertAdapter(database, 7);
        this.bankInsertIgnoreAdapter = new EntityInsertAdapter(database, 8, false);
        this.bankDeleteAdapter = new EntityDeletionAdapter(database, 0);
        this.deleteAllStatement = new EntityStatement(database, 11);
    }
}
