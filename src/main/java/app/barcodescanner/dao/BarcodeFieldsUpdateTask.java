package app.barcodescanner.dao;

import e1.w_2;

import java.util.concurrent.Callable;

/**
 * Binds contents, format name, type and scan date at positions 1 to 4, in the placeholder order of
 * the statement held in scanDateStatement.
 */
public final class BarcodeFieldsUpdateTask implements Callable {
    public final BarcodeDao dao;
    public final String contents;
    public final String formatName;
    public final String type;
    public final long scanDate;

    public BarcodeFieldsUpdateTask(BarcodeDao barcodeDao, String contents, String formatName, String type, long scanDate) {
        this.dao = barcodeDao;
        this.contents = contents;
        this.formatName = formatName;
        this.type = type;
        this.scanDate = scanDate;
    }

    @Override
    public final Object call() {
        w_2 statement = this.dao.scanDateStatement;
        e1.q_2 database = this.dao.database;
        j1.j_2 boundStatement = statement.a();
        boundStatement.J(this.contents, 1);
        boundStatement.J(this.formatName, 2);
        boundStatement.J(this.type, 3);
        boundStatement.F(4, this.scanDate);
        // The outer finally hands the bound statement back through c() after j(), even when
        // execution throws.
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
