package app.barcodescanner.dao;

import e1.w_2;

import java.util.concurrent.Callable;

/**
 * Binds contents, format name and scan date at positions 1 to 3 for the statement held in
 * timeStatement.
 */
public final class ScanFieldUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final String formatName;
    public final long scanDate;

    public ScanFieldUpdateTask(BarcodeDao barcodeDao, String contents, String formatName, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.formatName = formatName;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        w_2 statement = this.dao.timeStatement;
        e1.q_2 database = this.dao.database;
        j1.j_2 boundStatement = statement.a();
        boundStatement.J(this.contents, 1);
        boundStatement.J(this.formatName, 2);
        boundStatement.F(3, this.scanDate);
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
