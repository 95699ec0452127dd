package app.barcodescanner.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one c() and one j(). If any element fails, m() is
 * skipped, and j() still runs in finally.
 */
public final class CustomUrlBatchTask implements Callable {
    // 0 inserts the custom urls, otherwise deletes them
    public final int kind;
    public final CustomUrlDao dao;
    public final List customUrls;

    public CustomUrlBatchTask(CustomUrlDao customUrlDao, List list, int kind) {
        this.kind = kind;
        this.dao = customUrlDao;
        this.customUrls = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    // Nothing from the insert is returned; the caller gets B7.m_2.a.
                    this.dao.customUrlInsertIgnoreAdapter.g(this.customUrls);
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
                    int deleted = this.dao.customUrlDeleteAdapter.f(this.customUrls);
                    database.m();
                    return deleted;
                } finally {
                    database.j();
                }
            }
        }
    }
}
