package app.barcodescanner.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

/**
 * Picks the table and key column from entityKind, and createQuery() and bind() share that mapping, so both
 * switches must change together. Any value other than 0 or 1 selects CustomUrl.
 */
public final class EntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = Bank, 1 = Barcode, otherwise CustomUrl
    public final int entityKind;

    public EntityDeletionAdapter(RoomDatabase database, int entityKind) {
        super(database);
        this.entityKind = entityKind;
    }

    @Override
    public final String createQuery() {
        switch (this.entityKind) {
            case 0:
                return "DELETE FROM `Bank` WHERE `iban` = ?";
            case 1:
                return "DELETE FROM `Barcode` WHERE `scan_date` = ?";
            default:
                return "DELETE FROM `CustomUrl` WHERE `id` = ?";
        }
    }

    /**
     * Binds the single placeholder at position 1. An entity whose class does not match entityKind
     * throws ClassCastException at the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.entityKind) {
            case 0:
                statement.bindString(1, ((Bank) entity).getIban());
                return;
            case 1:
                statement.bindLong(1, ((Barcode) entity).getScanDate());
                return;
            default:
                statement.bindLong(1, ((CustomUrl) entity).getId());
                return;
        }
    }
}
