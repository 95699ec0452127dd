package app.velrivex;

import app.scan2.CreateRepositoryHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ScanShortcutHolder;
import app.scan2.ShortcutInstaller;

/**
 * Holds the four given objects as passed. Field names do not follow the types: bankDao holds a
 * ShortcutInstaller, and barcodeDao a ScanShortcutHolder.
 */
public final class DaoBundle {
    public final ShortcutInstaller bankDao;
    public final ScanShortcutHolder barcodeDao;
    public final HistoryRepositoryHolder customUrlDao;
    public final CreateRepositoryHolder database;

    public DaoBundle(CreateRepositoryHolder createRepositoryHolder, ShortcutInstaller shortcutInstaller, ScanShortcutHolder scanShortcutHolder, HistoryRepositoryHolder historyRepositoryHolder) {
        this.database = createRepositoryHolder;
        this.bankDao = shortcutInstaller;
        this.barcodeDao = scanShortcutHolder;
        this.customUrlDao = historyRepositoryHolder;
    }
}
