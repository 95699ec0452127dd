/*
 * Gives KoinComponent the globally started Koin container, and throws IllegalStateException
 * instead of returning null when no Koin application has been started.
 */
package app.barcode2;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class KoinContextHolder implements KoinComponent {
    @Override
    public final Koin getKoin() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }
}
