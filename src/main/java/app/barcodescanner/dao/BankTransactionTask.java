package app.barcodescanner.dao;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;

import java.util.concurrent.Callable;

/**
 * Runs one Bank insert or delete. m() is reached only if the adapter call returns without
 * throwing, and j() runs in finally on every path.
 */
public final class BankTransactionTask implements Callable {
    // 0 inserts the bank, otherwise deletes it
    public final int kind;
    public final BankDao dao;
    public final Bank bank;

    public BankTransactionTask(BankDao bankDao, Bank bank, int kind) {
        this.kind = kind;
        this.dao = bankDao;
        this.bank = bank;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                e1.q_2 database = this.dao.database;
                database.c();
                try {
                    // The id from the insert adapter is returned to the caller unchanged.
                    Long id = this.dao.bankInsertAdapter.i(this.bank);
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
                    int deleted = this.dao.bankDeleteAdapter.e(this.bank);
                    database.m();
                    return deleted;
                } finally {
                    database.j();
                }
            }
        }
    }
}
