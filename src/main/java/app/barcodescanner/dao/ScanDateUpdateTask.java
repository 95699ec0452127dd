package app.barcodescanner.dao;

import e1.w_2;

import java.util.concurrent.Callable;

/**
 * Binds contents at position 1 and scan date at 2 for the statement held in contentsStatement.
 */
public final class ScanDateUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final long scanDate;

    public ScanDateUpdateTask(BarcodeDao barcodeDao, String contents, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        w_2 statement = this.dao.contentsStatement;
        e1.q_2 database = this.dao.database;
        j1.j_2 boundStatement = statement.a();
        boundStatement.J(this.contents, 1);
        boundStatement.F(2, this.scanDate);
        // c(boundStatement) runs after j() whether execution succeeds or throws.
        try {
            database.c();
            try {
                Integer updated = Integer.valueOf(boundStatement.f());
                database.m();
                return updated;
            } finally {
                database.j();
            }
        } finally {
            statement.c(boundStatement);
        }
    }
}
