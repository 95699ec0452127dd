package app.velrivex;

import app.scan2.CreateRepositoryHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ScanShortcutHolder;
import app.scan2.AdditivesLoader;

/**
 * Holds the four given objects as passed: the additives loader and the sources the allergens,
 * countries and labels loaders fetch their taxonomy files from.
 */
public final class DaoBundle {
    public final AdditivesLoader additivesLoader;
    public final ScanShortcutHolder allergensSource;
    public final HistoryRepositoryHolder countriesSource;
    public final CreateRepositoryHolder labelsSource;

    public DaoBundle(CreateRepositoryHolder createRepositoryHolder, AdditivesLoader additivesLoader, ScanShortcutHolder scanShortcutHolder, HistoryRepositoryHolder historyRepositoryHolder) {
        this.labelsSource = createRepositoryHolder;
        this.additivesLoader = additivesLoader;
        this.allergensSource = scanShortcutHolder;
        this.countriesSource = historyRepositoryHolder;
    }
}
