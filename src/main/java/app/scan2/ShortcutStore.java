package app.scan2;

import app.barcode.handlers.ValueFactory;
import core.LazyValue;
import repositories.ShortcutRepository;

/**
 * Pairs a ShortcutRepository with a lock value made from ValueFactory.
 */
public final class ShortcutStore {
    public final ShortcutRepository repository;
    public final LazyValue lock;

    public ShortcutStore(ShortcutRepository shortcutRepository) {
        this.repository = shortcutRepository;
        ValueFactory valueFactory = new ValueFactory(12);
        // One LazyValue per store instance, built from the factory above.
        this.lock = new LazyValue(valueFactory);
    }
}
