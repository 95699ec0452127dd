package app.barcode.handlers;

import C.f0_2;

import E.J_2;
import E.N_2;
import E.V_2;
import E.W_2;

import app.di.KoinModules;
import app.format.BarcodeFactory;
import app.shortcuts.ShortcutSpec;

import android.os.Build;

import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShortcutActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;

/**
 * Supplier whose product is chosen by kind. Kinds 0, 2 and 9 return a new empty ArrayList and kind
 * 8 a new StringBuilder on every call, so no two callers share them.
 */
public final class ValueFactory implements O7.a_2 {
    public final int kind;

    public ValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        if (i == 0) {
            int i2 = BankListActivity.INIT_TOKEN;
            return new ArrayList();
        } else if (i == 1) {
            int i3 = BarcodeDetailsActivity.INIT_TOKEN;
            // Kinds 1 and 10 use the same pattern, made of digits and hyphens only.
            return BarcodeFactory.formatter("yyyy-MM-dd-HH-mm-ss");
        } else if (i == 2) {
            int i4 = CustomSearchUrlListActivity.INIT_TOKEN;
            return new ArrayList();
        } else if (i == 3) {
            return BarcodeFactory.formatter("E dd MMM yyyy HH:mm");
        } else {
            if (i == 4) {
                // 'T' and 'Z' are quoted, so they print as literal letters. Z here is not a zone
                // field, and the pattern itself does no zone conversion.
                return BarcodeFactory.formatter("yyyyMMdd'T'HHmmss'Z'");
            }
            if (i == 5) {
                return BarcodeFactory.formatter("yyyy-MM-dd");
            }
            if (i == 6) {
                return BarcodeFactory.formatter("HH:mm z");
            }
            if (i == 7) {
                // Calendar.getInstance returns a new Calendar for the default zone and locale on
                // each call.
                return Calendar.getInstance();
            }
            if (i == 8) {
                return new StringBuilder();
            }
            if (i == 9) {
                return new ArrayList();
            }
            if (i == 10) {
                return BarcodeFactory.formatter("yyyy-MM-dd-HH-mm-ss");
            }
            if (i == 11) {
                // below API 29 the module list leaves out scannerBinding
                return Build.VERSION.SDK_INT >= 29 ? C7.l_2.L(new T8.a_2[]{KoinModules.settingsBinding, KoinModules.historyBinding, KoinModules.scannerBinding, KoinModules.detailBinding, KoinModules.sharingBinding, KoinModules.exportBinding, KoinModules.aboutBinding, KoinModules.premiumBinding}) : C7.l_2.L(new T8.a_2[]{KoinModules.settingsBinding, KoinModules.historyBinding, KoinModules.detailBinding, KoinModules.sharingBinding, KoinModules.exportBinding, KoinModules.aboutBinding, KoinModules.premiumBinding});
            } else if (i == 12) {
                return new s5.l_2();
            } else {
                if (i == 13) {
                    // Each map key repeats the id given as the first ShortcutSpec argument, so
                    // keep both in step when adding a shortcut. Only scanFromImage uses the
                    // platform VIEW action.
                    return C7.w_2.A(new B7.f_2("scan", new ShortcutSpec("scan", 2131887103, 2131231230, 2131230889, MainActivity.class, "com.norrolia.scanner.stqrscanner.SCAN")), new B7.f_2("scanFromImage", new ShortcutSpec("scanFromImage", 2131886545, 2131231231, 2131230879, BarcodeScanFromImageShortcutActivity.class, "android.intent.action.VIEW")), new B7.f_2("history", new ShortcutSpec("history", 2131887101, 2131231229, 2131230877, MainActivity.class, "com.norrolia.scanner.stqrscanner.HISTORY")), new B7.f_2("create", new ShortcutSpec("create", 2131887100, 2131231227, 2131230867, MainActivity.class, "com.norrolia.scanner.stqrscanner.CREATE")), new B7.f_2("createFromClipboard", new ShortcutSpec("createFromClipboard", 2131886390, 2131231228, 2131231325, BarcodeDetailsActivity.class, "com.norrolia.scanner.stqrscanner.CREATE_FROM_CLIPBOARD")));
                }
                if (i == 14) {
                    O.a_2 empty = O.a_2.a;
                    return new O.c_2(empty, null, null, 0);
                } else if (i == 15) {
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    linkedHashSet.add(new N_2(1));
                    C.p_2 moduleSet = new C.p_2();
                    moduleSet.a = linkedHashSet;
                    return moduleSet;
                } else {
                    // Kind 16 and above, and any negative kind, fall through to this last branch.
                    B.g_2 sourceConfig = new B.g_2(2);
                    W_2 sourceFactory = new W_2(V_2.a(sourceConfig.b));
                    J_2.e(sourceFactory);
                    f0_2 cacheWrapper = new f0_2(sourceFactory);
                    cacheWrapper.n = f0_2.t;
                    return cacheWrapper;
                }
            }
        }
    }
}
