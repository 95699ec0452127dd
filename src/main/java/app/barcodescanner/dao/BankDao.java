package app.barcodescanner.dao;

/**
 * Bank dao
 */

public final class BankDao {
    public final e1.q_2 database;
    public final G1.b_2 bankInsertAdapter;
    public final G1.b_2 bankInsertIgnoreAdapter;
    public final EntityDeletionAdapter bankDeleteAdapter;
    public final G1.e_2 bankStatement;

    /**
     * Every adapter and statement shares this database, and the instances differ only by their
     * integer arguments.
     */
    public BankDao(e1.q_2 database) {
        this.database = database;
        this.bankInsertAdapter = new G1.b_2(database, 7);
        this.bankInsertIgnoreAdapter = new G1.b_2(database, 8, false);
        // Kind 0 selects the Bank delete keyed on iban.
        this.bankDeleteAdapter = new EntityDeletionAdapter(database, 0);
        this.bankStatement = new G1.e_2(database, 11);
    }
}
