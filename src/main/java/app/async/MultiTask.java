/*
 * Runs one of several jobs chosen by kind, casting payload to the type that job needs. The jobs
 * are: run a Runnable, build a request from an AdLoader, take an entry out of
 * AdOverlayInfoParcel's static F0 by the parcel's D0, handle a Uri, read view signals, or empty
 * one of three DAO tables. Kind 5, kind 6 and every other value, including 7 and negatives, share
 * one delete-in-transaction pattern that returns the affected row count. A payload of the wrong
 * type for its kind fails with ClassCastException.
 */
package app.async;

import adcore.AdLoader;
import adcore.AdServices;

import adsignals.SignalsBridge;

import app.receiver.AdWebHelper;
import app.receiver.AdWebUtils;

import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.U4_2;
import com.google.android.gms.internal.ads.V4_2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.barcodescanner.dao.BankDao;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.CustomUrlDao;

import AdUtils.RequestKey;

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

        if (taskKind == 0) {
            ((Runnable) payload).run();
            // Kind 0 yields no value, so callers always get null back.
            return null;
        } else if (taskKind == 1) {
            AdLoader loader = (AdLoader) payload;
            // The loader's params key is paired with false in a RequestKey, which goes with
            // loader.source into the request that the returned V4_2 holds.
            String key = loader.params.key;

            RequestKey requestKey = new RequestKey(key, false);
            U4_2 request = U4_2.u(loader.source, requestKey);

            return new V4_2(request);
        } else if (taskKind == 2) {
            AdOverlayInfoParcel adOverlayInfoParcel = (AdOverlayInfoParcel) this.payload;
            // D0 is boxed with Long.valueOf before the call on F0, and the value that call yields
            // is returned as the task's result.
            return AdOverlayInfoParcel.F0.remove(Long.valueOf(adOverlayInfoParcel.D0));
        } else if (taskKind == 3) {
            AdWebHelper helper = AdWebUtils.helper;
            AdWebUtils webUtils = AdServices.instance.webUtils;
            Uri uri = (Uri) this.payload;

            // The result of the static handleUri on the payload Uri is returned as the task
            // result.
            return AdWebUtils.handleUri(uri);
        } else if (taskKind == 4) {
            SignalsBridge signalsBridge = (SignalsBridge) payload;
            return signalsBridge.getViewSignals();
        } else if (taskKind == 5) {
            BankDao bankDao = (BankDao) this.payload;
            // The DAO's shared delete statement is acquired, so it must be released in every path,
            // including when beginTransaction itself throws.
            SharedSQLiteStatement statement = bankDao.deleteAllStatement;
            RoomDatabase database = bankDao.database;
            SupportSQLiteStatement compiled = statement.acquire();
            try {
                database.beginTransaction();
                try {
                    Integer num = compiled.executeUpdateDelete();
                    // Marking success before returning is what commits the delete. If
                    // executeUpdateDelete throws, endTransaction runs without that mark and rolls
                    // the delete back.
                    database.setTransactionSuccessful();
                    // The int row count is boxed to Integer, for example 3 after clearing three
                    // rows or 0 for an already empty table.
                    return num;
                } finally {
                    database.endTransaction();
                }
            } finally {
                statement.release(compiled);
            }
        } else if (taskKind == 6) {
            // Same acquire, transaction and release sequence as kind 5, applied to the barcode
            // table.
            BarcodeDao barcodeDao = (BarcodeDao) this.payload;
            SharedSQLiteStatement statement = barcodeDao.deleteAllStatement;
            RoomDatabase database = barcodeDao.database;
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
            // Reached by any kind other than 0 through 6, and clears the custom URL table with the
            // same pattern.
            CustomUrlDao customUrlDao = (CustomUrlDao) this.payload;
            SharedSQLiteStatement statement = customUrlDao.deleteAllStatement;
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
