package app.barcode.handlers;

import android.content.ComponentCallbacks;
import android.view.inputmethod.InputMethodManager;

import app.barcode2.AppSettings;
import app.barcode2.IbanValidator;
import app.barcode2.ScanHolder;
import app.barcode2.ScanPreferences;
import app.barcode2.ScanRepository;
import app.barcode2.ScanService;
import app.history.HistoryFragment;
import app.history.HistoryManager;
import app.history.HistoryStore;
import app.history.ScannerFragment;
import functions.BarcodeSupplier;
import internal.ClassRefs;
import internal.LambdaBase;
import util.AppExtensions;

/**
 * Deferred Koin lookup: kind selects the type and owner supplies the scope. Each create call
 * performs a new get. Whether that returns a shared instance depends on the Koin definition.
 */
public final class ServiceLookupProvider extends LambdaBase implements BarcodeSupplier {
    public final int kind;
    public final ComponentCallbacks owner;

    public ServiceLookupProvider(ComponentCallbacks componentCallbacks, int i) {
        super(0);
        this.kind = i;
        this.owner = componentCallbacks;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScanHolder.class), null);
            case 1:
                // Kinds 1 and 3, 2 and 7, and 8 and 10 resolve the same type. Changing one of a
                // pair leaves its twin unchanged.
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScannerFragment.class), null);
            case 2:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScanRepository.class), null);
            case 3:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScannerFragment.class), null);
            case 4:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(HistoryFragment.class), null);
            case 5:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(HistoryStore.class), null);
            case 6:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(HistoryManager.class), null);
            case 7:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScanRepository.class), null);
            case 8:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(AppSettings.class), null);
            case 9:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScanService.class), null);
            case 10:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(AppSettings.class), null);
            case 11:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(ScanPreferences.class), null);
            case 12:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(IbanValidator.class), null);
            // Every unlisted kind, including negative values and values above 12, resolves
            // InputMethodManager.
            default:
                return AppExtensions.getKoinScope(this.owner).get(null, ClassRefs.classOf(InputMethodManager.class), null);
        }
    }
}
