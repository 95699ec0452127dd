/*
 * Room migration steps chosen by kind: each migrate() runs one SQL statement that brings the file
 * from startVersion to endVersion.
 */
package app.barcodescanner.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One schema step, picked by kind: 0 (1 to 2) adds the barcode's name, 1 (2 to 3) adds the Bank
 * table, 2 (3 to 4) the CustomUrl table. Each table ends as BarcodeDatabase's entities declare it.
 */
public final class VersionMigration extends Migration {
    public final int kind;

    public VersionMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (this.kind) {
            case 0:
                // SQLite allows adding a NOT NULL column only with a non-null default, so existing
                // barcodes get an empty name.
                database.execSQL("ALTER TABLE `Barcode` ADD COLUMN `name` TEXT NOT NULL DEFAULT ''");
                return;
            case 1:
                // IF NOT EXISTS lets the step pass when the table is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`iban` TEXT NOT NULL, `name` TEXT NOT NULL, `bic` TEXT NOT NULL, PRIMARY KEY(`iban`))");
                return;
            // Any kind other than 0 or 1 creates the CustomUrl table.
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `CustomUrl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)");
                return;
        }
    }
}
