package app.barcodescanner.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts or deletes the whole list between one c() and one j(). If any element fails, m() is
 * skipped, and j() still runs in finally.
 */
public final class BankBatchTask implements Callable {
    // 0 inserts the banks, otherwise deletes them
    public final int kind;
    public final BankDao dao;
    public final List banks;

    public BankBatchTask(BankDao bankDao, List list, int kind) {
        this.kind = kind;
        this.dao = bankDao;
        this.banks = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    // No per-row result is kept for inserts; the caller gets B7.m_2.a instead.
                    this.dao.bankInsertIgnoreAdapter.g(this.banks);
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
                    int deleted = this.dao.bankDeleteAdapter.f(this.banks);
                    database.m();
                    return deleted;
                } finally {
                    database.j();
                }
            }
        }
    }
}
