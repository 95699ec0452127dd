/*
 * Caches backends by name. getBackend first checks the map. On a miss it asks the FactoryLookup
 * for a factory and builds the backend from the shared config plus that name, then stores it.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import registry.FactoryLookup;

public final class BackendRegistry {
    public final FactoryLookup registry;
    public final HashMap backends;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig config) {
        FactoryLookup lookup = new FactoryLookup(context);
        backends = new HashMap();
        this.registry = lookup;
        this.config = config;
    }

    /**
     * Synchronized so two callers missing on the same name cannot both build it. A name with no
     * factory returns null and is not cached, so it is looked up again next time.
     */
    public final synchronized Backend getBackend(String str) {
        Backend backend;
        if (backends.containsKey(str)) {
            backend = (Backend) backends.get(str);
        } else {
            CctBackendFactory cct = registry.findFactory(str);
            if (cct == null) {
                backend = null;
            } else {
                BackendConfig c = this.config;
                backend = cct.create(new BackendContext(c.context, c.firstDependency, c.secondDependency, str));
                backends.put(str, backend);
            }
        }
        return backend;
    }
}
