/*
 * Runs a single Barcode delete or insert inside its own transaction and returns either the deleted
 * row count or the new row id.
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import java.util.concurrent.Callable;

public final class BarcodeTransactionTask implements Callable {
    // 0 deletes the barcode, otherwise inserts it
    public final int kind;
    public final BarcodeDao dao;
    public final Barcode barcode;

    /**
     * The kind values are the reverse of BankTransactionTask and CustomUrlTransactionTask, where 0
     * inserts; passing 0 here deletes.
     */
    public BarcodeTransactionTask(BarcodeDao barcodeDao, Barcode barcode, int kind) {
        this.kind = kind;
        this.dao = barcodeDao;
        this.barcode = barcode;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // Rows are matched by scan_date, so the count can exceed 1 when several
                    // barcodes share a scan date, and it is 0 when none does.
                    int deleted = this.dao.barcodeDeleteAdapter.handle(this.barcode);
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    Long id = this.dao.barcodeInsertAdapter.insertAndReturnId(this.barcode);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
