/*
 * Keeps the schema migration steps as static constants, each raising the version by one, from 1 up
 * to 4.
 */
package app.barcodescanner.dao;

public abstract class DatabaseMigrations {
    public static final VersionMigration MIGRATION_1_2 = new VersionMigration(1, 2, 0);
    public static final VersionMigration MIGRATION_2_3 = new VersionMigration(2, 3, 1);
    public static final VersionMigration MIGRATION_3_4 = new VersionMigration(3, 4, 2);
}
