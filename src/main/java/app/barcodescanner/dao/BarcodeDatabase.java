/*
 * Declares the database at schema version 4 over three entities and opens it through create().
 * create() chains the migrations, so a file at any older version is upgraded in steps.
 */
package app.barcodescanner.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

/**
 * The program's database: the history, the saved banks and the custom search URLs. The DAO
 * classes (BarcodeDao, BankDao, CustomUrlDao) are built on it directly.
 */
@Database(entities = {Barcode.class, Bank.class, CustomUrl.class}, version = 4, exportSchema = false)
public abstract class BarcodeDatabase extends RoomDatabase {
    // File name Room gives the SQLite database.
    public static final String NAME = "barcode_database";

    public static BarcodeDatabase create(Context context) {
        // The application context keeps the database from holding an activity. Room applies the
        // migrations in order: a file at version 2, for example, runs 2 to 3 and then 3 to 4.
        return Room.databaseBuilder(context.getApplicationContext(), BarcodeDatabase.class, NAME)
                .addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4)
                .build();
    }
}
