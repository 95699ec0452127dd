/*
 * Builds one object per call for Koin dependency definitions, choosing what to build by the kind
 * number fixed at construction. Koin passes the resolving Scope and a ParametersHolder to invoke.
 * Each branch checks both for null, then builds its class with no arguments, with the Android
 * context from the scope, or with other dependencies fetched back out of the same scope by class.
 * Because those nested lookups go through Koin, every class a branch asks for must have a
 * definition by the time that branch runs, or resolution fails. Only kind 14 reads a definition
 * parameter.
 */
package app.di;

import app.api.OpenBeautyFactsApi;
import app.api.VelriVexApi;
import app.api.ImageApi;
import app.api.MusicBrainzApi;
import app.api.OpenPetFoodFactsApi;
import app.api.OpenLibraryApi;

import org.koin.android.ext.koin.ModuleExtKt;

import app.barcode.creator.Code128FormCreatorFragment;
import app.barcode.creator.Code39FormCreatorFragment;
import app.barcode.creator.Code93FormCreatorFragment;
import app.barcode.creator.DataMatrixFormCreatorFragment;

import app.barcode2.AppSettings;
import app.barcode2.BeepPlayer;
import app.barcode2.DatabaseHelper;
import app.barcode2.IbanValidator;
import app.barcode2.KoinContextHolder;
import app.barcode2.ScanHolder;
import app.barcode2.VibratorProvider;

import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.CustomUrlDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import repositories.BarcodeRepository;
import app.data.ScanDataSource;


import org.koin.core.parameter.ParametersHolder;

import factories.ConfigurationFactory;

import app.render.BitmapRenderer;
import app.render.RenderContext;
import app.render.SvgRenderer;

import app.scan2.FoodLookupWorker;
import app.scan2.BarcodeLookupWorker;
import app.scan2.PetFoodLookupWorker;
import app.scan2.BookLookupWorker;
import app.scan2.BitmapSharer;
import app.scan2.ContextHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ImageStoreHolder;
import app.scan2.ImageStorePair;
import app.scan2.ScanContextHolder;
import app.scan2.ScanShortcutHolder;
import app.scan2.ScanStoreHolder;
import app.scan2.MusicLookupWorker;
import app.scan2.AdditivesLoader;
import app.scan2.ShortcutManager;
import app.scan2.ShortcutRepositoryHolder;
import app.scan2.ShortcutStore;

import org.koin.core.scope.Scope;

import app.shortcut.ShortcutProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implementing Function2 with a Scope receiver and a ParametersHolder argument gives the shape of
 * a Koin definition, so this one class serves many definitions told apart only by kind.
 */
public final class DefinitionFactory implements Function2 {
    /**
     * Read on every invoke. Values 0 to 28 pick a named branch; any other value, such as 29 or -1,
     * falls to the default branch and builds a ScanStoreHolder instead of failing.
     */
    public final int kind;

    /**
     * No range check is made here, so an unexpected kind shows up only as a ScanStoreHolder coming
     * back from invoke.
     */
    public DefinitionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new object on every call and caches nothing itself, so any reuse of one instance
     * depends on how Koin holds the definition. The parameters are raw Object because Function2 is
     * generic and erased.
     */
    @Override
    public final Object invoke(Object receiver, Object arguments) {
        // These casts throw ClassCastException for any receiver that is not a Scope or argument
        // that is not a ParametersHolder; a null passes the cast and is caught by the checks in
        // the chosen branch.
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        switch (this.kind) {
            case 0:
                // Every branch repeats these two null checks. The string only labels the parameter
                // in the thrown exception; $this$factory versus $this$single changes nothing about
                // what is built.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Cases 0 to 3 build form creator fragments that take no dependencies, so each
                // call yields a fresh fragment.
                return new Code39FormCreatorFragment();
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                return new Code93FormCreatorFragment();
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                return new Code128FormCreatorFragment();
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                return new DataMatrixFormCreatorFragment();
            case 4:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // androidContext reads the Context held by the Koin application and throws if none
                // was provided, so cases 4, 6, 7, 15 and 19 only work once Koin was started with a
                // context.
                return new VibratorProvider(ModuleExtKt.androidContext(scope));
            case 5:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ScanHolder();
            case 6:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new AppSettings(ModuleExtKt.androidContext(scope));
            case 7:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new DatabaseHelper(ModuleExtKt.androidContext(scope));
            case 8:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ConfigurationFactory();
            case 9:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new IbanValidator();
            case 10:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Resolves VelriVexApi by class with no qualifier and no parameters; in this
                // document ViewModelFactory kind 18 is what builds that client from a string
                // resource.
                return new FoodLookupWorker((VelriVexApi) scope.get(Reflection.getOrCreateKotlinClass(VelriVexApi.class), null, null));
            case 11:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new BeepPlayer();
            case 12:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new KoinContextHolder();
            case 13:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // A new Date per call, so each one holds the time at which it was resolved.
                return new Date();
            case 14:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                // elementAt(0, String) takes the first parameter and throws if the holder is
                // empty, and the String cast fails if that value is not a String; LazyTextProvider
                // builds a holder with exactly one string, which fits. Locale.getDefault() is read
                // per call, so a later locale change only affects formatters built afterwards.
                Intrinsics.checkNotNullParameter(params, "<destruct>");
                // the date pattern is the first definition parameter
                return new SimpleDateFormat((String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), Locale.getDefault());
            case 15:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // ScanContextHolder pairs the Android context with the
                // repositories.BarcodeRepository that ViewModelFactory kind 19 builds; cases 17
                // and 18 below resolve that same type.
                return new ScanContextHolder(ModuleExtKt.androidContext(scope), (BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(BarcodeRepository.class), null, null));
            case 16:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // AdditivesLoader resolves ShortcutRepositoryHolder (ViewModelFactory kind 2) and
                // ScanContextHolder from case 15, and both of those resolve a BarcodeRepository,
                // so one lookup here pulls in that whole chain.
                return new AdditivesLoader((ShortcutRepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(ShortcutRepositoryHolder.class), null, null), (ScanContextHolder) scope.get(Reflection.getOrCreateKotlinClass(ScanContextHolder.class), null, null));
            case 17:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ScanShortcutHolder((BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(BarcodeRepository.class), null, null));
            case 18:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new HistoryRepositoryHolder((BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(BarcodeRepository.class), null, null));
            case 19:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // SettingsViewModel in ViewModelFactory kind 15 resolves this ContextHolder.
                return new ContextHolder(ModuleExtKt.androidContext(scope));
            case 20:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Takes the bitmap and SVG renderers that ViewModelFactory kinds 21 and 22 build,
                // both from RenderEngine; ScanSession in ViewModelFactory kind 8 consumes this
                // pair.
                return new ImageStorePair((BitmapRenderer) scope.get(Reflection.getOrCreateKotlinClass(BitmapRenderer.class), null, null), (SvgRenderer) scope.get(Reflection.getOrCreateKotlinClass(SvgRenderer.class), null, null));
            case 21:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // ScanDataSource and RenderContext come from ViewModelFactory kinds 24 and 23,
                // each built from the Android context.
                return new BitmapSharer((ScanDataSource) scope.get(Reflection.getOrCreateKotlinClass(ScanDataSource.class), null, null), (RenderContext) scope.get(Reflection.getOrCreateKotlinClass(RenderContext.class), null, null));
            case 22:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Resolves the same ScanDataSource type that case 21 uses.
                return new ShortcutStore((ScanDataSource) scope.get(Reflection.getOrCreateKotlinClass(ScanDataSource.class), null, null));
            case 23:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // ShortcutProvider is built by ViewModelFactory kind 25 from the Android context.
                return new ShortcutManager((ShortcutProvider) scope.get(Reflection.getOrCreateKotlinClass(ShortcutProvider.class), null, null));
            case 24:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Cases 24 to 27 each wrap one API interface in a lookup worker. ResultRepository
                // in ViewModelFactory kind 3 resolves all four plus FoodLookupWorker from case 10,
                // so a missing definition for any of these APIs stops that repository from being
                // built.
                return new BarcodeLookupWorker((OpenBeautyFactsApi) scope.get(Reflection.getOrCreateKotlinClass(OpenBeautyFactsApi.class), null, null));
            case 25:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new PetFoodLookupWorker((OpenPetFoodFactsApi) scope.get(Reflection.getOrCreateKotlinClass(OpenPetFoodFactsApi.class), null, null));
            case 26:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // The only worker with two clients: MusicBrainzApi from ViewModelFactory kind 28
                // and ImageApi from that factory's default branch, passed in that order.
                return new MusicLookupWorker((MusicBrainzApi) scope.get(Reflection.getOrCreateKotlinClass(MusicBrainzApi.class), null, null), (ImageApi) scope.get(Reflection.getOrCreateKotlinClass(ImageApi.class), null, null));
            case 27:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new BookLookupWorker((OpenLibraryApi) scope.get(Reflection.getOrCreateKotlinClass(OpenLibraryApi.class), null, null));
            case 28:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // ImageStoreHolder goes into app.velrivex.BarcodeRepository in ViewModelFactory
                // kind 4, not into the imported repositories.BarcodeRepository the holders above
                // use.
                return new ImageStoreHolder((BarcodeDao) scope.get(Reflection.getOrCreateKotlinClass(BarcodeDao.class), null, null));
            // Reached for kind 29 and every other value outside 0 to 28; builds the
            // ScanStoreHolder that CustomUrlListQuery in ViewModelFactory kind 5 resolves.
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ScanStoreHolder((CustomUrlDao) scope.get(Reflection.getOrCreateKotlinClass(CustomUrlDao.class), null, null));
        }
    }
}
