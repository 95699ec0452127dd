/*
 * Holds the Room database and the CustomUrl adapters and shared statements that CustomUrlBatchTask
 * and CustomUrlTransactionTask read from its public fields. Each task wraps its call in a
 * transaction.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

/**
 * Data access for CustomUrl
 */

public final class CustomUrlDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter customUrlInsertAdapter;
    public final EntityInsertAdapter customUrlInsertIgnoreAdapter;
    public final EntityDeletionAdapter customUrlDeleteAdapter;
    public final EntityStatement updateStatement;
    public final EntityStatement deleteAllStatement;

    public CustomUrlDao(RoomDatabase database) {
        this.database = database;
        this.customUrlInsertAdapter = new EntityInsertAdapter(database, 11);
        this.customUrlInsertIgnoreAdapter = new EntityInsertAdapter(database, 12, false);
        // Kind 2 falls to the default branches of EntityDeletionAdapter, so deletes match the
        // CustomUrl id column.
        this.customUrlDeleteAdapter = new EntityDeletionAdapter(database, 2);
        this.updateStatement = new EntityStatement(database, 17);
        this.deleteAllStatement = new EntityStatement(database, 18);
    }
}
