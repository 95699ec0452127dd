/*
 * Runs a Room query and maps every row to an entity: bank rows when kind is 12, custom URL rows
 * otherwise. call takes the database from the DAO, opens a cursor, finds column indexes by name,
 * fills the list and closes the cursor. Its outer finally then releases a one-shot query, while
 * finalize handles the other kind. The result is a raw Object, so callers cast it to a list of
 * Bank or CustomUrl.
 */
package app.receiver;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.barcodescanner.dao.BankDao;
import app.barcodescanner.dao.CustomUrlDao;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps the rows of query to a list: kind 12 Banks (dao is a BankDao), any other kind CustomUrls
 * (dao is a CustomUrlDao). The cursor is closed on every path. A one-shot query (releaseAfterCall)
 * hands the query back after the call; a query behind LiveData runs again on each change, so it is
 * handed back only when the callable is garbage collected.
 */
public final class DaoQueryCallable implements Callable {
    /**
     * Typed Object because its class depends on kind; a mismatch throws ClassCastException when
     * call runs.
     */
    public final Object dao;
    public final RoomSQLiteQuery query;
    public final int kind;
    public final boolean releaseAfterCall;

    public DaoQueryCallable(Object dao, RoomSQLiteQuery query, int kind, boolean releaseAfterCall) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
        this.releaseAfterCall = releaseAfterCall;
    }

    @Override
    public final Object call() {
        // The outer try covers both branches, so the release rule holds whichever table is read.
        try {
            switch (this.kind) {
                case 12: {
                    RoomDatabase database = ((BankDao) this.dao).database;
                    // false means the cursor is used as returned, not copied, and no cancellation
                    // signal is passed.
                    Cursor cursor = DBUtil.query(database, this.query, false, null);
                    try {
                        // Indexes are found by name, so the column order in the SQL does not
                        // matter. A missing column throws, and both finally blocks still run.
                        int ibanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iban");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int bicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bic");
                        // Sized to the row count so the list never grows while filling. An empty
                        // result gives an empty list, never null.
                        ArrayList<Bank> banks = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Bank takes iban, name, bic in that order, which differs from the
                            // order the indexes were looked up.
                            banks.add(new Bank(cursor.getString(ibanIndex), cursor.getString(nameIndex), cursor.getString(bicIndex)));
                        }
                        return banks;
                    } finally {
                        cursor.close();
                    }
                }
                default: {
                    RoomDatabase database = ((CustomUrlDao) this.dao).database;
                    Cursor cursor = DBUtil.query(database, this.query, false, null);
                    try {
                        // Same name-based lookup as the bank branch; id is read as a long.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        ArrayList<CustomUrl> customUrls = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            customUrls.add(new CustomUrl(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getString(urlIndex)));
                        }
                        return customUrls;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } finally {
            // Runs after the cursor's own finally, so a one-shot query is released even when
            // mapping throws.
            if (this.releaseAfterCall) {
                this.query.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        // Releases only the reusable query. A one-shot query was already released in call, so it
        // is never released twice.
        if (!this.releaseAfterCall) {
            this.query.release();
        }
    }
}
