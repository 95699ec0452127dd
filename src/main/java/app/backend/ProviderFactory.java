/*
 * Each get call builds a new object from three injected providers. Kind 0 builds a BackendConfig
 * from a context and two dependencies, and any other kind builds a StoreOpener from a context, a
 * name and an integer. The constructor picks the two argument providers from static defaults, so
 * the caller supplies only the context provider and the kind. Kind 1 pairs the name and version
 * defaults with the StoreOpener branch, and kind 0 pairs the default sources with the
 * BackendConfig branch.
 */
package app.backend;

import appcontext.ContextProvider;

import android.content.Context;

import inject.InstanceProvider;

import naming.NameProvider;

import primary.PrimarySourceProvider;

import secondary.SecondarySourceProvider;

import store.StoreDefaults;
import store.StoreOpener;

import support.DefaultSources;
import support.Dependency;

import versioning.VersionProvider;

public final class ProviderFactory implements InstanceProvider {
    public final int kind;
    public final InstanceProvider contextProvider;
    public final InstanceProvider firstArgProvider;
    public final InstanceProvider secondArgProvider;

    public ProviderFactory(ContextProvider contextProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                NameProvider firstArg = StoreDefaults.nameProvider;
                VersionProvider secondArg = StoreDefaults.versionProvider;
                this.contextProvider = contextProvider;
                this.firstArgProvider = firstArg;
                this.secondArgProvider = secondArg;
                return;
            default:
                PrimarySourceProvider firstArg2 = DefaultSources.firstProvider;
                SecondarySourceProvider secondArg2 = DefaultSources.secondProvider;
                this.contextProvider = contextProvider;
                this.firstArgProvider = firstArg2;
                this.secondArgProvider = secondArg2;
                return;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                Context context = (Context) contextProvider.get();
                String str = (String) firstArgProvider.get();
                // The version value is unboxed, so a null from its provider throws
                // NullPointerException.
                int intValue = ((Integer) secondArgProvider.get()).intValue();
                return new StoreOpener(intValue, context, str);
            case 0:
                Context context2 = (Context) contextProvider.get();
                Dependency cob = (Dependency) firstArgProvider.get();
                Dependency cob2 = (Dependency) secondArgProvider.get();
                return new BackendConfig(context2, cob, cob2);
        }
    }
}
