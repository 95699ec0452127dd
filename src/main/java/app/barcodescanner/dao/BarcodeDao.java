package app.barcodescanner.dao;

/**
 * CRUD for barcode entity
 */

public final class BarcodeDao {
    public final e1.q_2 database;
    public final G1.b_2 barcodeInsertAdapter;
    public final G1.b_2 barcodeInsertIgnoreAdapter;
    public final EntityDeletionAdapter barcodeDeleteAdapter;
    public final G1.e_2 scanDateStatement;
    public final G1.e_2 contentsStatement;
    public final G1.e_2 timeStatement;
    public final G1.e_2 barcodeStatement;

    /**
     * Every adapter and statement shares this database, and the instances differ only by their
     * integer arguments, so those arguments must not be swapped.
     */
    public BarcodeDao(e1.q_2 database) {
        this.database = database;
        this.barcodeInsertAdapter = new G1.b_2(database, 9);
        this.barcodeInsertIgnoreAdapter = new G1.b_2(database, 10, false);
        // Kind 1 selects the Barcode delete keyed on scan_date.
        this.barcodeDeleteAdapter = new EntityDeletionAdapter(database, 1);
        this.scanDateStatement = new G1.e_2(database, 12);
        this.contentsStatement = new G1.e_2(database, 13);
        new G1.e_2(database, 14);
        this.timeStatement = new G1.e_2(database, 15);
        this.barcodeStatement = new G1.e_2(database, 16);
    }
}
