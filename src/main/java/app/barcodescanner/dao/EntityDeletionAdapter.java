package app.barcodescanner.dao;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

/**
 * Picks the table and key column from entityKind, and b() and d() share that mapping, so both
 * switches must change together. Any value other than 0 or 1 selects CustomUrl.
 */
public final class EntityDeletionAdapter extends e1.f_2 {
    // 0 = Bank, 1 = Barcode, otherwise CustomUrl
    public final int entityKind;

    public EntityDeletionAdapter(e1.q_2 database, int entityKind) {
        super(database);
        this.entityKind = entityKind;
    }

    @Override
    public final String b() {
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
    public final void d(j1.j_2 statement, Object entity) {
        switch (this.entityKind) {
            case 0:
                statement.J(((Bank) entity).getIban(), 1);
                return;
            case 1:
                statement.F(1, ((Barcode) entity).getScanDate());
                return;
            default:
                statement.F(1, ((CustomUrl) entity).getId());
                return;
        }
    }
}
