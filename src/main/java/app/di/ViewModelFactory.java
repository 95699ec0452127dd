package app.di;

import app.api.BarcodeApi;
import app.api.VelriVexApi;
import app.api.ImageApi;
import app.api.ShortcutsApi;
import app.api.StoreApi;

import app.async.ViewBindings;

import app.barcodescanner.dao.ScanRecordDao;

import app.checks.ClassRefs;
import app.checks.NullChecks;

import app.data.AppDatabase;
import app.data.ScanDataSource;

import app.engine.RenderEngine;

import app.functions.PairFunction;

import app.network.RetrofitProvider;

import app.params.InjectionParameters;

import app.render.BitmapRenderer;
import app.render.RenderContext;
import app.render.SvgRenderer;

import app.scan2.AppDatabaseHolder;
import app.scan2.BarcodeDeleteWorker;
import app.scan2.BarcodeLookupWorker;
import app.scan2.BarcodeStoreWorker;
import app.scan2.BarcodeUpdateWorker;
import app.scan2.BitmapSharer;
import app.scan2.ContextHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ImageStoreHolder;
import app.scan2.ImageStorePair;
import app.scan2.ScanRecordRepository;
import app.scan2.ScanShortcutHolder;
import app.scan2.ScanStoreHolder;
import app.scan2.ShortcutActions;
import app.scan2.ShortcutInstaller;
import app.scan2.ShortcutRepositoryHolder;
import app.scan2.ShortcutStore;

import app.scope.DependencyScope;

import app.shortcut.ShortcutProvider;

import app.support.SupportService;

import app.usecase.BarcodeUseCase;
import app.usecase.ImageShareUseCase;
import app.usecase.ImageStoreUseCase;
import app.usecase.ScanRecordUseCase;
import app.usecase.ScanStoreUseCase;
import app.usecase.ShortcutUseCase;
import app.usecase.SupportUseCase;

import app.viewmodel.BarcodeViewModel;
import app.viewmodel.ContextViewModel;
import app.viewmodel.ImageShareViewModel;
import app.viewmodel.ImageStoreViewModel;
import app.viewmodel.ScanRecordViewModel;
import app.viewmodel.ScanStoreViewModel;
import app.viewmodel.ShortcutViewModel;
import app.viewmodel.SupportViewModel;

public final class ViewModelFactory implements PairFunction {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        InjectionParameters params = (InjectionParameters) arguments;
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanRecordRepository((ScanRecordDao) scope.resolve(null, ClassRefs.of(ScanRecordDao.class), null));
            case 1:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new AppDatabaseHolder((AppDatabase) scope.resolve(null, ClassRefs.of(AppDatabase.class), null));
            case 2:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutRepositoryHolder((AppDatabase) scope.resolve(null, ClassRefs.of(AppDatabase.class), null));
            case 3:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeUseCase((BarcodeDeleteWorker) scope.resolve(null, ClassRefs.of(BarcodeDeleteWorker.class), null), (BarcodeLookupWorker) scope.resolve(null, ClassRefs.of(BarcodeLookupWorker.class), null), (BarcodeStoreWorker) scope.resolve(null, ClassRefs.of(BarcodeStoreWorker.class), null), (ShortcutActions) scope.resolve(null, ClassRefs.of(ShortcutActions.class), null), (BarcodeUpdateWorker) scope.resolve(null, ClassRefs.of(BarcodeUpdateWorker.class), null));
            case 4:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new ImageStoreUseCase((ImageStoreHolder) scope.resolve(null, ClassRefs.of(ImageStoreHolder.class), null), (ShortcutStore) scope.resolve(null, ClassRefs.of(ShortcutStore.class), null));
            case 5:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new ScanStoreUseCase((ScanStoreHolder) scope.resolve(null, ClassRefs.of(ScanStoreHolder.class), null));
            case 6:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new ScanRecordUseCase((ScanRecordRepository) scope.resolve(null, ClassRefs.of(ScanRecordRepository.class), null));
            case 7:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutUseCase((AppDatabaseHolder) scope.resolve(null, ClassRefs.of(AppDatabaseHolder.class), null), (ShortcutInstaller) scope.resolve(null, ClassRefs.of(ShortcutInstaller.class), null), (ScanShortcutHolder) scope.resolve(null, ClassRefs.of(ScanShortcutHolder.class), null), (HistoryRepositoryHolder) scope.resolve(null, ClassRefs.of(HistoryRepositoryHolder.class), null));
            case 8:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new ImageShareUseCase((ImageStorePair) scope.resolve(null, ClassRefs.of(ImageStorePair.class), null), (BitmapSharer) scope.resolve(null, ClassRefs.of(BitmapSharer.class), null));
            case 9:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new SupportUseCase((SupportService) scope.resolve(null, ClassRefs.of(SupportService.class), null));
            case 10:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeViewModel((BarcodeUseCase) scope.resolve(null, ClassRefs.of(BarcodeUseCase.class), null));
            case 11:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ImageStoreViewModel((ImageStoreUseCase) scope.resolve(null, ClassRefs.of(ImageStoreUseCase.class), null));
            case 12:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ScanStoreViewModel((ScanStoreUseCase) scope.resolve(null, ClassRefs.of(ScanStoreUseCase.class), null));
            case 13:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ScanRecordViewModel((ScanRecordUseCase) scope.resolve(null, ClassRefs.of(ScanRecordUseCase.class), null));
            case 14:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutViewModel((ShortcutUseCase) scope.resolve(null, ClassRefs.of(ShortcutUseCase.class), null));
            case 15:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ContextViewModel((ContextHolder) scope.resolve(null, ClassRefs.of(ContextHolder.class), null));
            case 16:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new ImageShareViewModel((ImageShareUseCase) scope.resolve(null, ClassRefs.of(ImageShareUseCase.class), null));
            case 17:
                NullChecks.checkParameter("$this$viewModel", scope);
                NullChecks.checkParameter("", params);
                return new SupportViewModel((SupportUseCase) scope.resolve(null, ClassRefs.of(SupportUseCase.class), null));
            case 18: {
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                // the API client is created from a string resource
                String baseUrl = ViewBindings.context(scope).getString(2131886201);
                NullChecks.checkResult("getString(...)", baseUrl);
                Object api = RetrofitProvider.build(ViewBindings.context(scope), baseUrl).create(VelriVexApi.class);
                NullChecks.checkResult("create(...)", api);
                return (VelriVexApi) api;
            }
            case 19:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new AppDatabase(ViewBindings.context(scope));
            case 20:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new RenderEngine();
            case 21:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BitmapRenderer((RenderEngine) scope.resolve(null, ClassRefs.of(RenderEngine.class), null));
            case 22:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new SvgRenderer((RenderEngine) scope.resolve(null, ClassRefs.of(RenderEngine.class), null));
            case 23:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new RenderContext(ViewBindings.context(scope));
            case 24:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanDataSource(ViewBindings.context(scope));
            case 25:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutProvider(ViewBindings.context(scope));
            case 26: {
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                String baseUrl = ViewBindings.context(scope).getString(2131886200);
                NullChecks.checkResult("getString(...)", baseUrl);
                Object api = RetrofitProvider.build(ViewBindings.context(scope), baseUrl).create(BarcodeApi.class);
                NullChecks.checkResult("create(...)", api);
                return (BarcodeApi) api;
            }
            case 27: {
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                String baseUrl = ViewBindings.context(scope).getString(2131886203);
                NullChecks.checkResult("getString(...)", baseUrl);
                Object api = RetrofitProvider.build(ViewBindings.context(scope), baseUrl).create(StoreApi.class);
                NullChecks.checkResult("create(...)", api);
                return (StoreApi) api;
            }
            case 28: {
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                String baseUrl = ViewBindings.context(scope).getString(2131886199);
                NullChecks.checkResult("getString(...)", baseUrl);
                Object api = RetrofitProvider.build(ViewBindings.context(scope), baseUrl).create(ShortcutsApi.class);
                NullChecks.checkResult("create(...)", api);
                return (ShortcutsApi) api;
            }
            default: {
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                String baseUrl = ViewBindings.context(scope).getString(2131886198);
                NullChecks.checkResult("getString(...)", baseUrl);
                Object api = RetrofitProvider.build(ViewBindings.context(scope), baseUrl).create(ImageApi.class);
                NullChecks.checkResult("create(...)", api);
                return (ImageApi) api;
            }
        }
    }
}
