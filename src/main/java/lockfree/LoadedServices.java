/*
 * Builds, once at class initialisation, the static services collection from a fixed array holding
 * one PlatformService. The array's iterator is wrapped in sequence types and collected into a list
 * through SequenceUtils.toList.
 */
package lockfree;

import iteration.IteratorSequence;

import nullcheck.NullChecks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class LoadedServices {

    public static final Collection services;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new scopes.LoadedService[]{new platform.PlatformService()}).iterator();
        } catch (Throwable e) {
            // Any throwable while building the array, including one from PlatformService's
            // constructor, is rethrown as ServiceConfigurationError, which fails class
            // initialisation.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        NullChecks.checkParameter("<this>", it);
        IteratorSequence sequence = new IteratorSequence(it, 1);
        sequences.OnceSequence onceSequence = new sequences.OnceSequence(sequence);
        services = (Collection) sequences.SequenceUtils.toList(onceSequence);
    }
}
