/*
 * Room insert adapter for three tables. createQuery() builds the INSERT text for the table
 * entityKind selects, using OR REPLACE or OR IGNORE as replace chooses. bind() fills its
 * placeholders from the entity in column order. EntityInsertionAdapter reuses the compiled text
 * and calls bind() for each entity inserted.
 */
package app.barcodescanner.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

/**
 * Picks the table from entityKind, and createQuery() and bind() share that mapping, so both
 * switches must change together: 7 and 8 = Bank, 9 and 10 = Barcode, any other value CustomUrl.
 * The DAOs make the single-row adapters with two arguments (a row with the same key is replaced)
 * and the batch adapters with replace false (rows already stored are kept).
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int entityKind;
    /**
     * True gives INSERT OR REPLACE and false gives INSERT OR IGNORE; the two-argument constructor
     * sets true.
     */
    public final boolean replace;

    public EntityInsertAdapter(RoomDatabase database, int entityKind) {
        this(database, entityKind, true);
    }

    public EntityInsertAdapter(RoomDatabase database, int entityKind, boolean replace) {
        super(database);
        this.entityKind = entityKind;
        this.replace = replace;
    }

    @Override
    public final String createQuery() {
        // For a Bank whose iban is already stored, OR REPLACE overwrites its name and bic. OR
        // IGNORE keeps the stored row and skips the new one.
        String conflict = this.replace ? "INSERT OR REPLACE INTO " : "INSERT OR IGNORE INTO ";
        switch (this.entityKind) {
            case 7:
            case 8:
                return conflict + "`Bank` (`iban`,`name`,`bic`) VALUES (?,?,?)";
            case 9:
            case 10:
                return conflict + "`Barcode` (`contents`,`format_name`,`scan_date`,`type`,`error_correction_level`,`name`) VALUES (?,?,?,?,?,?)";
            default:
                // An id of 0 becomes NULL, so SQLite gives a new row the next id.
                return conflict + "`CustomUrl` (`id`,`name`,`url`) VALUES (nullif(?, 0),?,?)";
        }
    }

    /**
     * Binds every column in the order of createQuery(). An entity whose class does not match
     * entityKind throws ClassCastException at the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.entityKind) {
            case 7:
            case 8: {
                Bank bank = (Bank) entity;
                // Positions 1 to 3 follow the column list iban, name, bic.
                statement.bindString(1, bank.getIban());
                statement.bindString(2, bank.getName());
                statement.bindString(3, bank.getBic());
                return;
            }
            case 9:
            case 10: {
                Barcode barcode = (Barcode) entity;
                statement.bindString(1, barcode.getContents());
                statement.bindString(2, barcode.getFormatName());
                // scan_date is bound as a number, the only non-text Barcode column written here.
                statement.bindLong(3, barcode.getScanDate());
                statement.bindString(4, barcode.getType());
                statement.bindString(5, barcode.getErrorCorrectionLevel());
                statement.bindString(6, barcode.getName());
                return;
            }
            default: {
                CustomUrl customUrl = (CustomUrl) entity;
                // A CustomUrl with id 0 is inserted under a fresh id. Any other id targets that
                // row, so with replace it overwrites the row holding it.
                statement.bindLong(1, customUrl.getId());
                statement.bindString(2, customUrl.getName());
                statement.bindString(3, customUrl.getUrl());
                return;
            }
        }
    }
}
