package app.di;

import app.api.BarcodeApi;
import app.api.VelriVexApi;
import app.api.ImageApi;
import app.api.ShortcutsApi;
import app.api.StoreApi;
import app.api.UpdateApi;

import app.async.ViewBindings;

import app.barcode.creator.Code128FormCreatorFragment;
import app.barcode.creator.Code39FormCreatorFragment;
import app.barcode.creator.Code93FormCreatorFragment;
import app.barcode.creator.DataMatrixFormCreatorFragment;

import app.barcode2.AppSettings;
import app.barcode2.BarcodeHelper;
import app.barcode2.DatabaseHelper;
import app.barcode2.FeatureFlags;
import app.barcode2.IbanValidator;
import app.barcode2.KoinContextHolder;
import app.barcode2.ScanHolder;

import app.barcodescanner.dao.BarcodeDao;
import app.barcodescanner.dao.CustomUrlDao;

import app.checks.ClassRefs;
import app.checks.NullChecks;

import app.data.AppDatabase;
import app.data.ScanDataSource;

import app.functions.PairFunction;

import app.params.InjectionParameters;

import app.prefs.PreferenceStore;

import app.render.BitmapRenderer;
import app.render.RenderContext;
import app.render.SvgRenderer;

import app.scan2.BarcodeDeleteWorker;
import app.scan2.BarcodeLookupWorker;
import app.scan2.BarcodeStoreWorker;
import app.scan2.BarcodeUpdateWorker;
import app.scan2.BitmapSharer;
import app.scan2.ContextHolder;
import app.scan2.HistoryRepositoryHolder;
import app.scan2.ImageStoreHolder;
import app.scan2.ImageStorePair;
import app.scan2.ScanContextHolder;
import app.scan2.ScanShortcutHolder;
import app.scan2.ScanStoreHolder;
import app.scan2.ShortcutActions;
import app.scan2.ShortcutInstaller;
import app.scan2.ShortcutManager;
import app.scan2.ShortcutRepositoryHolder;
import app.scan2.ShortcutStore;

import app.scope.DependencyScope;

import app.shortcut.ShortcutProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DefinitionFactory implements PairFunction {
    public final int kind;

    public DefinitionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        DependencyScope scope = (DependencyScope) receiver;
        InjectionParameters params = (InjectionParameters) arguments;
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new Code39FormCreatorFragment();
            case 1:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new Code93FormCreatorFragment();
            case 2:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new Code128FormCreatorFragment();
            case 3:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new DataMatrixFormCreatorFragment();
            case 4:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeHelper(ViewBindings.context(scope));
            case 5:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanHolder();
            case 6:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new AppSettings(ViewBindings.context(scope));
            case 7:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new DatabaseHelper(ViewBindings.context(scope));
            case 8:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new PreferenceStore();
            case 9:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new IbanValidator();
            case 10:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeDeleteWorker((VelriVexApi) scope.resolve(null, ClassRefs.of(VelriVexApi.class), null));
            case 11:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new FeatureFlags();
            case 12:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new KoinContextHolder();
            case 13:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("", params);
                return new Date();
            case 14:
                NullChecks.checkParameter("$this$factory", scope);
                NullChecks.checkParameter("<destruct>", params);
                // the date pattern is the first definition parameter
                return new SimpleDateFormat((String) params.getAt(0, ClassRefs.of(String.class)), Locale.getDefault());
            case 15:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanContextHolder(ViewBindings.context(scope), (AppDatabase) scope.resolve(null, ClassRefs.of(AppDatabase.class), null));
            case 16:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutInstaller((ShortcutRepositoryHolder) scope.resolve(null, ClassRefs.of(ShortcutRepositoryHolder.class), null), (ScanContextHolder) scope.resolve(null, ClassRefs.of(ScanContextHolder.class), null));
            case 17:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanShortcutHolder((AppDatabase) scope.resolve(null, ClassRefs.of(AppDatabase.class), null));
            case 18:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new HistoryRepositoryHolder((AppDatabase) scope.resolve(null, ClassRefs.of(AppDatabase.class), null));
            case 19:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ContextHolder(ViewBindings.context(scope));
            case 20:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ImageStorePair((BitmapRenderer) scope.resolve(null, ClassRefs.of(BitmapRenderer.class), null), (SvgRenderer) scope.resolve(null, ClassRefs.of(SvgRenderer.class), null));
            case 21:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BitmapSharer((ScanDataSource) scope.resolve(null, ClassRefs.of(ScanDataSource.class), null), (RenderContext) scope.resolve(null, ClassRefs.of(RenderContext.class), null));
            case 22:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutStore((ScanDataSource) scope.resolve(null, ClassRefs.of(ScanDataSource.class), null));
            case 23:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutManager((ShortcutProvider) scope.resolve(null, ClassRefs.of(ShortcutProvider.class), null));
            case 24:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeLookupWorker((BarcodeApi) scope.resolve(null, ClassRefs.of(BarcodeApi.class), null));
            case 25:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeStoreWorker((StoreApi) scope.resolve(null, ClassRefs.of(StoreApi.class), null));
            case 26:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ShortcutActions((ShortcutsApi) scope.resolve(null, ClassRefs.of(ShortcutsApi.class), null), (ImageApi) scope.resolve(null, ClassRefs.of(ImageApi.class), null));
            case 27:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new BarcodeUpdateWorker((UpdateApi) scope.resolve(null, ClassRefs.of(UpdateApi.class), null));
            case 28:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ImageStoreHolder((BarcodeDao) scope.resolve(null, ClassRefs.of(BarcodeDao.class), null));
            default:
                NullChecks.checkParameter("$this$single", scope);
                NullChecks.checkParameter("", params);
                return new ScanStoreHolder((CustomUrlDao) scope.resolve(null, ClassRefs.of(CustomUrlDao.class), null));
        }
    }
}
