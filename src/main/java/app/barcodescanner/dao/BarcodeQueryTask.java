package app.barcodescanner.dao;

import android.database.Cursor;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import e1.r_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps rows of query to Barcode objects. In both branches the cursor is closed in finally, whether
 * mapping succeeds or throws.
 */
public final class BarcodeQueryTask implements Callable {
    // 0 returns every matching barcode, otherwise the first one or null
    public final int kind;
    public final BarcodeDao dao;
    public final r_2 query;

    public BarcodeQueryTask(BarcodeDao barcodeDao, r_2 query, int kind) {
        this.kind = kind;
        this.dao = barcodeDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Barcode barcode;
        switch (this.kind) {
            case 0: {
                Cursor cursor = s8.d_2.A(this.dao.database, this.query);
                try {
                    // Column positions are looked up once by name before any row is read, so the
                    // column order of the query does not matter.
                    int contentsIndex = m3.f_2.t(cursor, "contents");
                    int formatNameIndex = m3.f_2.t(cursor, "format_name");
                    int scanDateIndex = m3.f_2.t(cursor, "scan_date");
                    int typeIndex = m3.f_2.t(cursor, "type");
                    int errorCorrectionLevelIndex = m3.f_2.t(cursor, "error_correction_level");
                    int nameIndex = m3.f_2.t(cursor, "name");
                    // Sized from getCount(). An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Barcode(cursor.getString(contentsIndex), cursor.getString(formatNameIndex), cursor.getLong(scanDateIndex), cursor.getString(typeIndex), cursor.getString(errorCorrectionLevelIndex), cursor.getString(nameIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = s8.d_2.A(this.dao.database, this.query);
                try {
                    int contentsIndex = m3.f_2.t(cursor, "contents");
                    int formatNameIndex = m3.f_2.t(cursor, "format_name");
                    int scanDateIndex = m3.f_2.t(cursor, "scan_date");
                    int typeIndex = m3.f_2.t(cursor, "type");
                    int errorCorrectionLevelIndex = m3.f_2.t(cursor, "error_correction_level");
                    int nameIndex = m3.f_2.t(cursor, "name");
                    // Only the first row is read and later rows are ignored. An empty result
                    // returns null.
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
     * Both kinds call n() on the query, and this happens only when the task is garbage collected,
     * not when call() returns.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.n();
                break;
            default:
                this.query.n();
                break;
        }
    }
}
