package app.scan2;

import app.barcode.handlers.ValueFactory;
import app.data.ScanDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Pairs the Uri writer with the Gson instance (ValueFactory kind 12) that the JSON export and
 * import use.
 */
public final class ShortcutStore {
    public final ScanDataSource repository;
    public final Lazy gson;

    public ShortcutStore(ScanDataSource dataSource) {
        this.repository = dataSource;
        ValueFactory valueFactory = new ValueFactory(12);
        // One lazy value per store instance, built from the factory above.
        this.gson = LazyKt.lazy(valueFactory);
    }
}
