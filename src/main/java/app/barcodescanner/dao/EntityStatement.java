/*
 * Room shared statements for the DAOs. kind selects one fixed UPDATE or DELETE text, and
 * SharedSQLiteStatement reuses the compiled form through acquire() and release().
 */
package app.barcodescanner.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' reusable statements, picked by kind. The placeholders are bound by the tasks in the
 * order given here; values are never put into the SQL text.
 */
public final class EntityStatement extends SharedSQLiteStatement {
    /**
     * Valid kinds are 11 to 17. Every other value, 0 included, falls to the default and yields the
     * statement that deletes all custom URLs.
     */
    public final int kind;

    public EntityStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // createQuery runs when the statement is compiled, not on each use.
        switch (this.kind) {
            case 11:
                // BankDao.deleteAllStatement: delete all banks (MultiTask kind 5).
                return "DELETE FROM Bank";
            // The barcode statements find rows by scan_date, so every row with that scan date is
            // changed or deleted together.
            case 12:
                // BarcodeDao.updateContentsStatement (BarcodeFieldsUpdateTask): contents, type, name,
                // scan date.
                return "UPDATE Barcode SET contents = ?, type = ?, name = ? WHERE scan_date = ?";
            case 13:
                // BarcodeDao.updateTypeStatement (ScanDateUpdateTask): type, scan date.
                return "UPDATE Barcode SET type = ? WHERE scan_date = ?";
            case 14:
                // Made by BarcodeDao and not kept: delete one barcode by scan date.
                return "DELETE FROM Barcode WHERE scan_date = ?";
            case 15:
                // BarcodeDao.updateTypeAndFormatStatement (ScanFieldUpdateTask): type, format name, scan date.
                return "UPDATE Barcode SET type = ?, format_name = ? WHERE scan_date = ?";
            case 16:
                // BarcodeDao.deleteAllStatement: delete the whole history (MultiTask kind 6).
                return "DELETE FROM Barcode";
            // Only this statement matches by id, the CustomUrl primary key.
            case 17:
                // CustomUrlDao.updateStatement (CustomUrlUpdateTask): name, url, id.
                return "UPDATE CustomUrl SET name = ?, url = ? WHERE id = ?";
            default:
                // CustomUrlDao.deleteAllStatement: delete all custom URLs (MultiTask kind 7).
                return "DELETE FROM CustomUrl";
        }
    }
}
