package app.barcodescanner.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one c() and one j(). If any element fails, m() is
 * skipped, and j() still runs in finally.
 */
public final class BarcodeBatchTask implements Callable {
    // 0 inserts the barcodes, otherwise deletes them
    public final int kind;
    public final BarcodeDao dao;
    public final List barcodes;

    public BarcodeBatchTask(BarcodeDao barcodeDao, List list, int kind) {
        this.kind = kind;
        this.dao = barcodeDao;
        this.barcodes = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    // Nothing from the insert is returned; the caller gets B7.m_2.a.
                    this.dao.barcodeInsertIgnoreAdapter.g(this.barcodes);
                    database.m();
                    return B7.m_2.a;
                } finally {
                    database.j();
                }
            }
            default: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    int deleted = this.dao.barcodeDeleteAdapter.f(this.barcodes);
                    database.m();
                    return deleted;
                } finally {
                    database.j();
                }
            }
        }
    }
}
