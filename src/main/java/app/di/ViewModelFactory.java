/*
 * Builds Koin definitions chosen by an integer kind, in the same Scope and ParametersHolder shape
 * as DefinitionFactory. It covers network API clients, renderers, data sources, repository and
 * query wrappers and the view models on top of them. Each branch null-checks its arguments and
 * then builds from the Android context, creates an API client from a string resource, or resolves
 * its dependencies from the scope by class. Lookups cross between the two factories both ways; for
 * example ScanSession here needs ImageStorePair and BitmapSharer from DefinitionFactory, which in
 * turn need renderers and data sources from here. No branch reads the parameters or caches its
 * result.
 */
package app.di;

import app.api.OpenBeautyFactsApi;
import app.api.VelriVexApi;
import app.api.ImageApi;
import app.api.MusicBrainzApi;
import app.api.OpenPetFoodFactsApi;

import org.koin.android.ext.koin.ModuleExtKt;

import app.barcodescanner.dao.BankDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import repositories.BarcodeRepository;
import app.data.ScanDataSource;

import app.engine.RenderEngine;


import app.network.RetrofitProvider;

import org.koin.core.parameter.ParametersHolder;

import app.render.BitmapRenderer;
import app.render.RenderContext;
import app.render.SvgRenderer;

import app.scan2.FoodLookupWorker;
import app.scan2.BarcodeLookupWorker;
import app.scan2.PetFoodLookupWorker;
import app.scan2.BookLookupWorker;
import app.scan2.BitmapSharer;
import app.scan2.CreateRepositoryHolder;
import app.scan2.ContextHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ImageStoreHolder;
import app.scan2.ImageCacheHolder;
import app.scan2.ImageStorePair;
import app.scan2.ScanShortcutHolder;
import app.scan2.ScanStoreHolder;
import app.scan2.MusicLookupWorker;
import app.scan2.AdditivesLoader;
import app.scan2.ShortcutRepositoryHolder;
import app.scan2.ShortcutStore;

import org.koin.core.scope.Scope;

import app.shortcut.ShortcutProvider;

import app.datasource.BarcodeDataSource;

import app.velrivex.BankListQuery;
import app.velrivex.CustomUrlListQuery;
import app.velrivex.DaoBundle;
import app.velrivex.DelegatingBarcodeDao;
import app.velrivex.ResultRepository;
import app.velrivex.ScanSession;

import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.ExportViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.ResultViewModel;
import app.barcode.interactor.ScanViewModel;
import app.barcode.interactor.SettingsViewModel;

/**
 * One class stands for many definitions; the kind field decides the product, so each definition
 * needs its own instance.
 */
public final class ViewModelFactory implements Function2 {
    /**
     * Values 0 to 28 pick a named branch; anything else, such as 29, runs the default branch and
     * yields an ImageApi client.
     */
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Same contract as DefinitionFactory.invoke. Branches 0 to 2 and 18 onward carry the single
     * label, 3 to 9 factory and 10 to 17 viewModel; these labels only appear in the null-check
     * messages.
     */
    @Override
    public final Object invoke(Object receiver, Object arguments) {
        // A wrong receiver or argument type throws ClassCastException here, before any branch
        // runs.
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // ImageCacheHolder wraps BankDao and is resolved by BankListQuery in kind 6, which
                // BankListViewModel in kind 13 resolves, so kind 0 feeds 6 and 6 feeds 13.
                return new ImageCacheHolder((BankDao) scope.get(Reflection.getOrCreateKotlinClass(BankDao.class), null, null));
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Cases 1 and 2 both wrap the imported repositories.BarcodeRepository from kind
                // 19; CreateRepositoryHolder goes into DaoBundle in kind 7 and
                // ShortcutRepositoryHolder into DefinitionFactory's AdditivesLoader.
                return new CreateRepositoryHolder((BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(BarcodeRepository.class), null, null));
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ShortcutRepositoryHolder((BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(BarcodeRepository.class), null, null));
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Takes the five lookup workers from DefinitionFactory kinds 10, 24, 25, 26 and 27
                // in that argument order; each worker resolves its own API client, so building
                // this repository reaches every network client defined in kinds 18 and 26 onward.
                return new ResultRepository((FoodLookupWorker) scope.get(Reflection.getOrCreateKotlinClass(FoodLookupWorker.class), null, null), (BarcodeLookupWorker) scope.get(Reflection.getOrCreateKotlinClass(BarcodeLookupWorker.class), null, null), (PetFoodLookupWorker) scope.get(Reflection.getOrCreateKotlinClass(PetFoodLookupWorker.class), null, null), (MusicLookupWorker) scope.get(Reflection.getOrCreateKotlinClass(MusicLookupWorker.class), null, null), (BookLookupWorker) scope.get(Reflection.getOrCreateKotlinClass(BookLookupWorker.class), null, null));
            case 4:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Written fully qualified because the imported BarcodeRepository means
                // repositories.BarcodeRepository; using one name for the other in kind 11 or 19
                // would bind a different type.
                return new app.velrivex.BarcodeRepository((ImageStoreHolder) scope.get(Reflection.getOrCreateKotlinClass(ImageStoreHolder.class), null, null), (ShortcutStore) scope.get(Reflection.getOrCreateKotlinClass(ShortcutStore.class), null, null));
            case 5:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Wraps ScanStoreHolder from DefinitionFactory's default branch;
                // CustomSearchUrlViewModel in kind 12 resolves this query.
                return new CustomUrlListQuery((ScanStoreHolder) scope.get(Reflection.getOrCreateKotlinClass(ScanStoreHolder.class), null, null));
            case 6:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Wraps ImageCacheHolder from kind 0; BankListViewModel in kind 13 resolves this
                // query.
                return new BankListQuery((ImageCacheHolder) scope.get(Reflection.getOrCreateKotlinClass(ImageCacheHolder.class), null, null));
            case 7:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Combines CreateRepositoryHolder from kind 1 with AdditivesLoader,
                // ScanShortcutHolder and HistoryRepositoryHolder from DefinitionFactory kinds 16,
                // 17 and 18; all four rest on the repositories.BarcodeRepository from kind 19.
                return new DaoBundle((CreateRepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(CreateRepositoryHolder.class), null, null), (AdditivesLoader) scope.get(Reflection.getOrCreateKotlinClass(AdditivesLoader.class), null, null), (ScanShortcutHolder) scope.get(Reflection.getOrCreateKotlinClass(ScanShortcutHolder.class), null, null), (HistoryRepositoryHolder) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepositoryHolder.class), null, null));
            case 8:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // ImageStorePair and BitmapSharer come from DefinitionFactory kinds 20 and 21;
                // CacheClearViewModel in kind 16 resolves this session.
                return new ScanSession((ImageStorePair) scope.get(Reflection.getOrCreateKotlinClass(ImageStorePair.class), null, null), (BitmapSharer) scope.get(Reflection.getOrCreateKotlinClass(BitmapSharer.class), null, null));
            case 9:
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "");
                // Wraps BarcodeDataSource; ScanViewModel in kind 17 resolves this DAO.
                return new DelegatingBarcodeDao((BarcodeDataSource) scope.get(Reflection.getOrCreateKotlinClass(BarcodeDataSource.class), null, null));
            case 10:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                // View model branches 10 to 17 each take exactly one dependency, resolved from
                // kinds 3 to 9 here, except kind 15, which reaches straight into DefinitionFactory
                // for ContextHolder.
                return new ResultViewModel((ResultRepository) scope.get(Reflection.getOrCreateKotlinClass(ResultRepository.class), null, null));
            case 11:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                // Resolves app.velrivex.BarcodeRepository from kind 4, not the imported
                // repositories.BarcodeRepository.
                return new HistoryViewModel((app.velrivex.BarcodeRepository) scope.get(Reflection.getOrCreateKotlinClass(app.velrivex.BarcodeRepository.class), null, null));
            case 12:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new CustomSearchUrlViewModel((CustomUrlListQuery) scope.get(Reflection.getOrCreateKotlinClass(CustomUrlListQuery.class), null, null));
            case 13:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new BankListViewModel((BankListQuery) scope.get(Reflection.getOrCreateKotlinClass(BankListQuery.class), null, null));
            case 14:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new ExportViewModel((DaoBundle) scope.get(Reflection.getOrCreateKotlinClass(DaoBundle.class), null, null));
            case 15:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new SettingsViewModel((ContextHolder) scope.get(Reflection.getOrCreateKotlinClass(ContextHolder.class), null, null));
            case 16:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new CacheClearViewModel((ScanSession) scope.get(Reflection.getOrCreateKotlinClass(ScanSession.class), null, null));
            case 17:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "");
                return new ScanViewModel((DelegatingBarcodeDao) scope.get(Reflection.getOrCreateKotlinClass(DelegatingBarcodeDao.class), null, null));
            case 18: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // the API client is created from a string resource
                String baseUrl = ModuleExtKt.androidContext(scope).getString(2131886201);
                // getString throws Resources.NotFoundException when the id has no string; this
                // check throws as well if the call ever returned null, naming getString(...) in
                // the message.
                Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
                // RetrofitProvider.build gets the Android context and the base URL, and create
                // turns the VelriVexApi interface into a client object. Cases 26, 27, 28 and the
                // default repeat these steps with their own resource ids and interfaces.
                Object api = RetrofitProvider.build(ModuleExtKt.androidContext(scope), baseUrl).create(VelriVexApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (VelriVexApi) api;
            }
            case 19:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // The imported repositories.BarcodeRepository, built from the Android context;
                // kinds 1 and 2 here and DefinitionFactory kinds 15, 17 and 18 resolve it.
                return new BarcodeRepository(ModuleExtKt.androidContext(scope));
            case 20:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Kinds 21 and 22 both resolve RenderEngine, so whether the two renderers share
                // one engine depends on how Koin holds this definition.
                return new RenderEngine();
            case 21:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new BitmapRenderer((RenderEngine) scope.get(Reflection.getOrCreateKotlinClass(RenderEngine.class), null, null));
            case 22:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new SvgRenderer((RenderEngine) scope.get(Reflection.getOrCreateKotlinClass(RenderEngine.class), null, null));
            case 23:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // RenderContext and ScanDataSource below both take the Android context and feed
                // DefinitionFactory's BitmapSharer and ShortcutStore.
                return new RenderContext(ModuleExtKt.androidContext(scope));
            case 24:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                return new ScanDataSource(ModuleExtKt.androidContext(scope));
            case 25:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                // Resolved by ShortcutManager in DefinitionFactory kind 23.
                return new ShortcutProvider(ModuleExtKt.androidContext(scope));
            case 26: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                String baseUrl = ModuleExtKt.androidContext(scope).getString(2131886200);
                Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
                // Same steps as kind 18 with another resource id; BarcodeLookupWorker in
                // DefinitionFactory kind 24 consumes this client.
                Object api = RetrofitProvider.build(ModuleExtKt.androidContext(scope), baseUrl).create(OpenBeautyFactsApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (OpenBeautyFactsApi) api;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                String baseUrl = ModuleExtKt.androidContext(scope).getString(2131886203);
                Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
                // PetFoodLookupWorker in DefinitionFactory kind 25 consumes this client.
                Object api = RetrofitProvider.build(ModuleExtKt.androidContext(scope), baseUrl).create(OpenPetFoodFactsApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (OpenPetFoodFactsApi) api;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                String baseUrl = ModuleExtKt.androidContext(scope).getString(2131886199);
                Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
                // MusicLookupWorker in DefinitionFactory kind 26 takes this client as its first
                // argument.
                Object api = RetrofitProvider.build(ModuleExtKt.androidContext(scope), baseUrl).create(MusicBrainzApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (MusicBrainzApi) api;
            }
            // Reached for kind 29 and any value outside 0 to 28; builds the ImageApi that
            // MusicLookupWorker in DefinitionFactory kind 26 takes as its second argument.
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "");
                String baseUrl = ModuleExtKt.androidContext(scope).getString(2131886198);
                Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
                Object api = RetrofitProvider.build(ModuleExtKt.androidContext(scope), baseUrl).create(ImageApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (ImageApi) api;
            }
        }
    }
}
