package app.velrivex;

import app.barcodescanner.dao.BankDao;
import app.receiver.DaoQueryCallable;
import app.scan2.ImageCacheHolder;

import e1.u_2;

public final class BankListQuery {
    public final u_2 banks;
    public final ImageCacheHolder database;

    public BankListQuery(ImageCacheHolder imageCacheHolder) {
        this.database = imageCacheHolder;
        BankDao bankDao = imageCacheHolder.cache;
        // The query text and the table list passed below must name the same table, Bank, sorted by
        // name.
        e1.r_2 query = e1.r_2.a("SELECT * FROM Bank ORDER BY name", 0);
        this.banks = bankDao.database.e.b(new String[]{"Bank"}, new DaoQueryCallable(bankDao, query, 12, false));
    }
}
