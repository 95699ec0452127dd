/*
 * Builds a LiveData of all CustomUrl rows ordered by name from the holder's custom URL DAO. Room
 * re-queries and notifies observers whenever the CustomUrl table changes.
 */
package app.velrivex;

import app.barcodescanner.dao.CustomUrlDao;
import app.receiver.DaoQueryCallable;
import app.scan2.ScanStoreHolder;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

public final class CustomUrlListQuery {
    public final ScanStoreHolder database;
    public final LiveData customUrls;

    public CustomUrlListQuery(ScanStoreHolder scanStoreHolder) {
        this.database = scanStoreHolder;
        CustomUrlDao customUrlDao = scanStoreHolder.customUrlDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CustomUrl ORDER BY name", 0);
        // Only CustomUrl is listed as an observed table, so writes to other tables do not refresh
        // this list.
        this.customUrls = customUrlDao.database.getInvalidationTracker().createLiveData(new String[]{"CustomUrl"}, new DaoQueryCallable(customUrlDao, query, 13, false));
    }
}
