package app.velrivex;

import app.scan2.CreateRepositoryHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ScanShortcutHolder;
import app.scan2.AdditivesLoader;

/**
 * Holds the four given objects as passed. Field names do not follow the types: bankDao holds a
 * AdditivesLoader, and barcodeDao a ScanShortcutHolder.
 */
public final class DaoBundle {
    public final AdditivesLoader bankDao;
    public final ScanShortcutHolder barcodeDao;
    public final HistoryRepositoryHolder customUrlDao;
    public final CreateRepositoryHolder database;

    public DaoBundle(CreateRepositoryHolder createRepositoryHolder, AdditivesLoader additivesLoader, ScanShortcutHolder scanShortcutHolder, HistoryRepositoryHolder historyRepositoryHolder) {
        this.database = createRepositoryHolder;
        this.bankDao = additivesLoader;
        this.barcodeDao = scanShortcutHolder;
        this.customUrlDao = historyRepositoryHolder;
    }
}
