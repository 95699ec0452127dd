package app.velrivex;

import app.barcodescanner.dao.CustomUrlDao;
import app.receiver.DaoQueryCallable;
import app.scan2.ScanStoreHolder;

import e1.u_2;

public final class CustomUrlListQuery {
    public final ScanStoreHolder database;
    public final u_2 customUrls;

    public CustomUrlListQuery(ScanStoreHolder scanStoreHolder) {
        this.database = scanStoreHolder;
        CustomUrlDao customUrlDao = scanStoreHolder.store;
        e1.r_2 query = e1.r_2.a("SELECT * FROM CustomUrl ORDER BY name", 0);
        // The query text and the table list passed here must name the same table, CustomUrl, rows
        // sorted by name.
        this.customUrls = customUrlDao.database.e.b(new String[]{"CustomUrl"}, new DaoQueryCallable(customUrlDao, query, 13, false));
    }
}
