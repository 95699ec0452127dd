/*
 * Builds the app's Koin modules once, in a static initializer, and exposes them as static fields.
 * Every Module field except scannerBinding is filled by its own DefinitionBuilder, given indices 0
 * to 6 in field order. The scanner module registers a SuggestionFactory singleton by hand from a
 * ServiceFactory definition. appModule wraps a ValueFactory in a Kotlin Lazy.
 */
package app.di;

import app.barcode.handlers.ValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import factories.SuggestionFactory;

public abstract class KoinModules {
    public static final Lazy appModule;
    public static final Module settingsBinding;
    public static final Module historyBinding;
    public static final Module scannerBinding;
    public static final Module detailBinding;
    public static final Module sharingBinding;
    public static final Module exportBinding;
    public static final Module aboutBinding;
    public static final Module premiumBinding;

    static {
        ValueFactory valueFactory = new ValueFactory(11);
        // LazyKt.lazy with a single argument gives a synchronized Lazy. The ValueFactory therefore
        // runs on the first getValue call, not during this initializer, and its result is cached.
        appModule = LazyKt.lazy(valueFactory);
        DefinitionBuilder builder = new DefinitionBuilder(0);
        Module settings = new Module(false);
        builder.invoke(settings);
        settingsBinding = settings;
        DefinitionBuilder builder1 = new DefinitionBuilder(1);
        Module history = new Module(false);
        builder1.invoke(history);
        historyBinding = history;
        Module scanner = new Module(false);
        // Kind 14 has no case of its own in ServiceFactory, so it reaches the default and returns
        // SuggestionFactory. That matches the class declared just below.
        ServiceFactory definition = new ServiceFactory(14);
        Kind kind = Kind.Singleton;
        KClass clazz = Reflection.getOrCreateKotlinClass(SuggestionFactory.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The definition has a null qualifier, the root scope qualifier as its scope, Singleton
        // kind and an empty list of secondary types. The bean is therefore looked up by its
        // primary type SuggestionFactory alone.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, clazz, null, definition, kind, CollectionsKt.emptyList());
        // SingleInstanceFactory keeps the first object the definition returns and hands it to
        // later lookups.
        SingleInstanceFactory beanFactory = new SingleInstanceFactory(beanDefinition);
        // The container can resolve SuggestionFactory from this module only after this indexing
        // step.
        scanner.indexPrimaryType(beanFactory);
        // The module was created with false, so this check fails and the singleton is built on
        // first lookup rather than when Koin starts.
        if (scanner.get_createdAtStart())
            scanner.prepareForCreationAtStart(beanFactory);
        scannerBinding = scanner;
        DefinitionBuilder builder2 = new DefinitionBuilder(2);
        Module detail = new Module(false);
        builder2.invoke(detail);
        detailBinding = detail;
        DefinitionBuilder builder3 = new DefinitionBuilder(3);
        Module sharing = new Module(false);
        builder3.invoke(sharing);
        sharingBinding = sharing;
        DefinitionBuilder builder4 = new DefinitionBuilder(4);
        Module export = new Module(false);
        builder4.invoke(export);
        exportBinding = export;
        DefinitionBuilder builder5 = new DefinitionBuilder(5);
        Module about = new Module(false);
        builder5.invoke(about);
        aboutBinding = about;
        DefinitionBuilder builder6 = new DefinitionBuilder(6);
        Module premium = new Module(false);
        builder6.invoke(premium);
        premiumBinding = premium;
    }
}
