package app.async;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.barcodescanner.dao.BankDao;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.CustomUrlDao;

/**
 * Runs one of several unrelated tasks chosen by kind; payload must have the type that kind's
 * branch casts to, or call() throws ClassCastException.
 */
public final class MultiTask implements Callable {
    // kind 决定 call() 执行哪一种任务，payload 是该任务使用的对象。
    public final int kind;
    public Object payload;

    public MultiTask(Object value, int kind) {
        this.kind = kind;
        this.payload = value;
    }

    @Override
    public Object call() {
        int taskKind = this.kind;

        // Kinds 0, 5 and 6 each have a branch; every other value, negatives included, takes the
        // final CustomUrl branch. (The other kinds belonged to ads, measurement and WebView
        // library internals, which the program never builds.)
        if (taskKind == 0) {
            ((Runnable) payload).run();
            return null;
        } else if (taskKind == 5) {
            BankDao bankDao = (BankDao) this.payload;
            SharedSQLiteStatement statement = bankDao.bankStatement;
            RoomDatabase database = bankDao.database;
            // The statement is acquired before the transaction and released in the outer finally,
            // so it is returned even if beginTransaction throws. The transaction is marked
            // successful only after the update returns and is ended on every path.
            SupportSQLiteStatement compiled = statement.acquire();
            try {
                database.beginTransaction();
                try {
                    Integer num = compiled.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return num;
                } finally {
                    database.endTransaction();
                }
            } finally {
                statement.release(compiled);
            }
        } else if (taskKind == 6) {
            BarcodeDao barcodeDao = (BarcodeDao) this.payload;
            SharedSQLiteStatement statement = barcodeDao.barcodeStatement;
            RoomDatabase database = barcodeDao.database;
            // Same acquire, transaction and release order as kind 5.
            SupportSQLiteStatement compiled = statement.acquire();
            try {
                database.beginTransaction();
                try {
                    Integer num = compiled.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return num;
                } finally {
                    database.endTransaction();
                }
            } finally {
                statement.release(compiled);
            }
        } else {
            CustomUrlDao customUrlDao = (CustomUrlDao) this.payload;
            SharedSQLiteStatement statement = customUrlDao.customUrlUpdateStatement;
            RoomDatabase database = customUrlDao.database;
            SupportSQLiteStatement compiled = statement.acquire();
            try {
                database.beginTransaction();
                try {
                    Integer num = compiled.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return num;
                } finally {
                    database.endTransaction();
                }
            } finally {
                statement.release(compiled);
            }
        }
    }
}
