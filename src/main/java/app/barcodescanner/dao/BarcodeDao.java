/*
 * Gathers the Room database and the Barcode adapters and shared statements that the barcode tasks
 * read from its public fields. The tasks pair each statement with beginTransaction() and
 * endTransaction() on this same database.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

/**
 * CRUD for barcode entity
 */

public final class BarcodeDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter barcodeInsertAdapter;
    public final EntityInsertAdapter barcodeInsertIgnoreAdapter;
    public final EntityDeletionAdapter barcodeDeleteAdapter;
    public final EntityStatement updateContentsStatement;
    public final EntityStatement updateTypeStatement;
    public final EntityStatement updateTypeAndFormatStatement;
    public final EntityStatement deleteAllStatement;

    public BarcodeDao(RoomDatabase database) {
        this.database = database;
        this.barcodeInsertAdapter = new EntityInsertAdapter(database, 9);
        this.barcodeInsertIgnoreAdapter = new EntityInsertAdapter(database, 10, false);
        // Kind 1 makes the deletion adapter match rows by scan_date, so deleting one Barcode
        // removes every row that shares its scan date.
        this.barcodeDeleteAdapter = new EntityDeletionAdapter(database, 1);
        this.updateContentsStatement = new EntityStatement(database, 12);
        this.updateTypeStatement = new EntityStatement(database, 13);
        new EntityStatement(database, 14);
        this.updateTypeAndFormatStatement = new EntityStatement(database, 15);
        this.deleteAllStatement = new EntityStatement(database, 16);
    }
}
