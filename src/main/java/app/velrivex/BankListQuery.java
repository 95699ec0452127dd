/*
 * Builds a LiveData of all Bank rows sorted by name from the holder's bank DAO; Room's
 * invalidation tracker reruns the query whenever the Bank table is written, so observers always
 * see the current list.
 */
package app.velrivex;

import app.barcodescanner.dao.BankDao;
import app.receiver.DaoQueryCallable;
import app.scan2.ImageCacheHolder;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

public final class BankListQuery {
    public final LiveData banks;
    public final ImageCacheHolder database;

    public BankListQuery(ImageCacheHolder imageCacheHolder) {
        this.database = imageCacheHolder;
        BankDao bankDao = imageCacheHolder.bankDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Bank ORDER BY name", 0);
        this.banks = bankDao.database.getInvalidationTracker().createLiveData(new String[]{"Bank"}, new DaoQueryCallable(bankDao, query, 12, false));
    }
}
