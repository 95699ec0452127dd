package app.barcodescanner.dao;

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import java.util.concurrent.Callable;

/**
 * Runs one CustomUrl insert or delete. m() is reached only if the adapter call returns without
 * throwing, and j() runs in finally on every path.
 */
public final class CustomUrlTransactionTask implements Callable {
    // 0 inserts the custom url, otherwise deletes it
    public final int kind;
    public final CustomUrlDao dao;
    public final CustomUrl customUrl;

    public CustomUrlTransactionTask(CustomUrlDao customUrlDao, CustomUrl customUrl, int kind) {
        this.kind = kind;
        this.dao = customUrlDao;
        this.customUrl = customUrl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    // The id from the insert adapter is returned unchanged.
                    Long id = this.dao.customUrlInsertAdapter.i(this.customUrl);
                    database.m();
                    return id;
                } finally {
                    database.j();
                }
            }
            default: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    int deleted = this.dao.customUrlDeleteAdapter.e(this.customUrl);
                    database.m();
                    return deleted;
                } finally {
                    database.j();
                }
            }
        }
    }
}
