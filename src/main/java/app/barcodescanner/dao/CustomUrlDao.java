package app.barcodescanner.dao;

/**
 * Data access for CustomUrl
 */

public final class CustomUrlDao {
    public final e1.q_2 database;
    public final G1.b_2 customUrlInsertAdapter;
    public final G1.b_2 customUrlInsertIgnoreAdapter;
    public final EntityDeletionAdapter customUrlDeleteAdapter;
    public final G1.e_2 customUrlStatement;
    public final G1.e_2 customUrlUpdateStatement;

    /**
     * All adapters and statements share this database and differ only by their integer arguments.
     */
    public CustomUrlDao(e1.q_2 database) {
        this.database = database;
        this.customUrlInsertAdapter = new G1.b_2(database, 11);
        this.customUrlInsertIgnoreAdapter = new G1.b_2(database, 12, false);
        // Kind 2 falls through to the default branch, the CustomUrl delete keyed on id.
        this.customUrlDeleteAdapter = new EntityDeletionAdapter(database, 2);
        this.customUrlStatement = new G1.e_2(database, 17);
        this.customUrlUpdateStatement = new G1.e_2(database, 18);
    }
}
