package app.di;

import B7.j_2;

import P7.q_2;

import com.google.android.gms.internal.measurement.O_2;

import app.barcode.handlers.ValueFactory;

import supplier.DefaultBarcodeSupplier;

/**
 * All bindings are built once, during static initialisation. Each binding is filled by its builder
 * before it is published in its field.
 */
public abstract class KoinModules {
    public static final j_2 appModule;
    public static final T8.a_2 settingsBinding;
    public static final T8.a_2 historyBinding;
    public static final T8.a_2 scannerBinding;
    public static final T8.a_2 detailBinding;
    public static final T8.a_2 sharingBinding;
    public static final T8.a_2 exportBinding;
    public static final T8.a_2 aboutBinding;
    public static final T8.a_2 premiumBinding;

    static {
        ValueFactory valueFactory = new ValueFactory(11);
        appModule = new j_2(valueFactory);
        DefinitionBuilder builder = new DefinitionBuilder(0);
        T8.a_2 settings = new T8.a_2(false);
        builder.h(settings);
        settingsBinding = settings;
        DefinitionBuilder builder1 = new DefinitionBuilder(1);
        T8.a_2 history = new T8.a_2(false);
        builder1.h(history);
        historyBinding = history;
        T8.a_2 result = new T8.a_2(false);
        // Kind 14 has no case of its own in ServiceFactory, so it reaches the default and returns
        // DefaultBarcodeSupplier. That matches the class declared just below.
        ServiceFactory negater = new ServiceFactory(14);
        // Singleton kind means the container creates one supplier and hands out that same instance
        // on every lookup.
        P8.c_2 kind = P8.c_2.Singleton;
        P7.d_2 clazz = q_2.a(DefaultBarcodeSupplier.class);
        V8.a_2 qualifier = W8.a_2.c;
        P8.b_2 beanDefinition = new P8.b_2(qualifier, clazz, null, negater, kind);
        R8.c_2 beanFactory = O_2.h(beanDefinition, result);
        if (result.a)
            result.b(beanFactory);
        scannerBinding = result;
        DefinitionBuilder builder2 = new DefinitionBuilder(2);
        T8.a_2 detail = new T8.a_2(false);
        builder2.h(detail);
        detailBinding = detail;
        DefinitionBuilder builder3 = new DefinitionBuilder(3);
        T8.a_2 sharing = new T8.a_2(false);
        builder3.h(sharing);
        sharingBinding = sharing;
        DefinitionBuilder builder4 = new DefinitionBuilder(4);
        T8.a_2 export = new T8.a_2(false);
        builder4.h(export);
        exportBinding = export;
        DefinitionBuilder builder5 = new DefinitionBuilder(5);
        T8.a_2 about = new T8.a_2(false);
        builder5.h(about);
        aboutBinding = about;
        DefinitionBuilder builder6 = new DefinitionBuilder(6);
        T8.a_2 premium = new T8.a_2(false);
        builder6.h(premium);
        premiumBinding = premium;
    }
}
