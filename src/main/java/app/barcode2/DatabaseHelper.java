/*
 * Opens the database once, builds every DAO on that same instance, then wraps the barcode DAO in a
 * data source. All five fields are final, so they stay fixed for the helper's life.
 */
package app.barcode2;

import android.content.Context;

import app.barcodescanner.dao.BankDao;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.BarcodeDatabase;
import app.barcodescanner.dao.CustomUrlDao;
import app.datasource.RoomBarcodeDataSource;

/**
 * Opens the program's Room database once and holds the DAOs built on it; Koin hands these out.
 */
public final class DatabaseHelper {
    public final BarcodeDatabase database;
    public final BarcodeDao barcodeDao;
    public final BankDao bankDao;
    public final CustomUrlDao customUrlDao;
    public final RoomBarcodeDataSource barcodeDataSource;

    public DatabaseHelper(Context context) {
        this.database = BarcodeDatabase.create(context);
        this.barcodeDao = new BarcodeDao(this.database);
        this.bankDao = new BankDao(this.database);
        this.customUrlDao = new CustomUrlDao(this.database);
        // Built last because it needs barcodeDao to exist already.
        this.barcodeDataSource = new RoomBarcodeDataSource(this.barcodeDao);
    }
}
