/*
 * Runs a prepared Room query and maps the rows into Barcode objects, either every row as a list or
 * only the first row. The cursor is closed in finally on every path. The query itself is released
 * only later, from finalize().
 */
package app.barcodescanner.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BarcodeQueryTask implements Callable {
    // 0 returns every matching barcode, otherwise the first one or null
    public final int kind;
    public final BarcodeDao dao;
    public final RoomSQLiteQuery query;

    /**
     * kind picks the branch in both call() and finalize(); query must already carry its bound
     * arguments, because call() binds nothing.
     */
    public BarcodeQueryTask(BarcodeDao barcodeDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = barcodeDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Barcode barcode;
        switch (this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Each of the six columns is looked up by name once before any row is read, so
                    // a result lacking any of them throws before mapping starts.
                    int contentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
                    int formatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format_name");
                    int scanDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scan_date");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int errorCorrectionLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_correction_level");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // The list is sized from the row count so it does not grow while rows are
                    // added; an empty result gives an empty list, not null.
                    ArrayList barcodes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns map to the Barcode constructor in this order: contents, format
                        // name, scan date, type, error correction level, name.
                        barcodes.add(new Barcode(cursor.getString(contentsIndex), cursor.getString(formatNameIndex), cursor.getLong(scanDateIndex), cursor.getString(typeIndex), cursor.getString(errorCorrectionLevelIndex), cursor.getString(nameIndex)));
                    }
                    return barcodes;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int contentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
                    int formatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format_name");
                    int scanDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scan_date");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int errorCorrectionLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_correction_level");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // Only the first row is read: with three matching rows the other two are
                    // ignored, and with none the result is null.
                    if (cursor.moveToFirst()) {
                        barcode = new Barcode(cursor.getString(contentsIndex), cursor.getString(formatNameIndex), cursor.getLong(scanDateIndex), cursor.getString(typeIndex), cursor.getString(errorCorrectionLevelIndex), cursor.getString(nameIndex));
                    } else {
                        barcode = null;
                    }
                    return barcode;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Both kinds call release() on the query, and this happens only when the task is garbage collected,
     * not when call() returns.
     */
    @Override
    public final void finalize() {
        // Both branches do the same thing, so kind has no effect on cleanup.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
