/*
 * Runs the program's DAO tasks on the database Koin provides. Each task is submitted to one
 * background thread and awaited, and after each step the history table is read back through the
 * data source's getAll and formatted as a string. One barcode is inserted, replaced by a single
 * insert with the same scan date, then kept beside a new row by a batch insert. Fields are then
 * updated by scan date, rows are deleted, and the returned counts are checked. Koin is stopped
 * after the test.
 */
package com.norrolia.barcodescanner;

import static org.junit.Assert.assertEquals;

import app.async.MultiTask;
import app.barcode2.DatabaseHelper;
import app.barcodescanner.dao.BarcodeBatchTask;
import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.BarcodeFieldsUpdateTask;
import app.barcodescanner.dao.BarcodeTransactionTask;
import app.barcodescanner.dao.ScanDateUpdateTask;
import app.barcodescanner.dao.ScanFieldUpdateTask;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The Room tasks of app.barcodescanner.dao on the program's own database (Koin's DatabaseHelper). */
@RunWith(RobolectricTestRunner.class)
public class BarcodeDaoTasksTest {
    /**
     * A single thread also runs the tasks in the order they are submitted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor(); // Room refuses the main thread
    /**
     * Set in the test and read by rows(), so rows() works only after the test has fetched it.
     */
    private DatabaseHelper db;

    @After
    public void stopKoin() {
        // Every task was awaited with get(), so shutting down leaves nothing pending.
        background.shutdown();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void barcodeTasksInsertIgnoreUpdateByScanDateAndDelete() throws Exception {
        db = KoinJavaComponent.get(DatabaseHelper.class);
        BarcodeDao dao = db.barcodeDao;
        // The Long argument is the scan date, which the update and delete tasks below use to pick
        // rows.
        Barcode one = new Barcode("one", "QR_CODE", 1L, "TEXT", "L", "");
        Barcode two = new Barcode("two", "EAN_8", 2L, "FOOD", "", "");
        // For BarcodeTransactionTask a last argument of 1 inserts and 0 deletes; for
        // BarcodeBatchTask 0 inserts and 1 deletes, as the row strings below show.
        run(new BarcodeTransactionTask(dao, one, 1));
        // a single insert replaces the row of the same scan date
        run(new BarcodeTransactionTask(dao, new Barcode("one bis", "QR_CODE", 1L, "TEXT", "L", "x"), 1));
        assertEquals("[one bis/QR_CODE/TEXT/x]", rows());
        // a batch insert (undo, import) keeps the stored row and adds the new one
        run(new BarcodeBatchTask(dao, Arrays.asList(one, two), 0));
        // Rows are newest first, scan date 2 before 1. The batch did not re-add "one" because its
        // scan date was already taken.
        assertEquals("[two/EAN_8/FOOD/, one bis/QR_CODE/TEXT/x]", rows());

        // Sets the contents, type and name of the row with scan date 1.
        run(new BarcodeFieldsUpdateTask(dao, "edited", "URL", "named", 1L));
        run(new ScanDateUpdateTask(dao, "BOOK", 2L));
        assertEquals("[two/EAN_8/BOOK/, edited/QR_CODE/URL/named]", rows());
        // The type comes first and the format second, so the row reads AZTEC/PHONE.
        run(new ScanFieldUpdateTask(dao, "PHONE", "AZTEC", 1L));
        assertEquals("[two/EAN_8/BOOK/, edited/AZTEC/PHONE/named]", rows());

        // The delete returns 1 for "one" even though the stored row's contents are now "edited",
        // so it matches by scan date, not by contents.
        assertEquals(1, run(new BarcodeTransactionTask(dao, one, 0)));
        // Only the row for two is still there to delete, so the batch delete returns 1.
        assertEquals(1, run(new BarcodeBatchTask(dao, Arrays.asList(one, two), 1)));
        assertEquals("[]", rows());
        run(new BarcodeBatchTask(dao, Arrays.asList(one, two), 0));
        // MultiTask returns 2, and the table is empty afterwards.
        assertEquals(2, run(new MultiTask(dao, 6)));
        assertEquals("[]", rows());
    }

    /**
     * Blocks until the task ends; an exception inside the task comes back wrapped in
     * ExecutionException.
     */
    private Object run(Callable<?> task) throws Exception {
        return background.submit(task).get();
    }

    /** The history rows newest first, as contents/format/type/name. */
    private String rows() throws Exception {
        StringBuilder out = new StringBuilder("[");
        // getAll is a database query too, so it runs on the background thread as well.
        for (Barcode b : background.submit(db.barcodeDataSource::getAll).get()) {
            // A length of 1 means only the opening bracket has been written, so no comma goes
            // before the first entry.
            if (out.length() > 1) out.append(", ");
            out.append(b.getContents()).append('/').append(b.getFormatName()).append('/').append(b.getType()).append('/').append(b.getName());
        }
        return out.append(']').toString();
    }
}
