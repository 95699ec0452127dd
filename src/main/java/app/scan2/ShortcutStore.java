package app.scan2;

import app.barcode.handlers.ValueFactory;
import app.data.ScanDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Pairs the Uri writer with the Gson instance (ValueFactory kind 12) that the JSON export and
 * import use; the field is named lock but holds that Gson.
 */
public final class ShortcutStore {
    public final ScanDataSource repository;
    public final Lazy lock;

    public ShortcutStore(ScanDataSource shortcutRepository) {
        this.repository = shortcutRepository;
        ValueFactory valueFactory = new ValueFactory(12);
        // One lazy value per store instance, built from the factory above.
        this.lock = LazyKt.lazy(valueFactory);
    }
}
