/*
 * Builds a value on demand for a no-argument factory, chosen by the integer kind fixed at
 * construction. It supplies empty containers and Koin parameter holders carrying a date pattern.
 * It also supplies a Calendar, the list of feature modules, a Gson, the table of app shortcuts and
 * CameraX configuration objects. Containers, Calendar, Gson and the CameraX objects are created
 * afresh on every call.
 */
package app.barcode.handlers;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import app.di.KoinModules;
import app.shortcuts.ShortcutSpec;

import android.os.Build;

import com.google.gson.Gson;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShortcutActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolderKt;

public final class ValueFactory implements Function0 {
    /**
     * Fixed at construction; it picks which value invoke builds.
     */
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 3, 4, 5, 6 and 10 wrap one pattern string in a Koin ParametersHolder; kinds 1
        // and 10 carry the same pattern.
        int i = this.kind;
        if (i == 0) {
            return new ArrayList();
        } else if (i == 1) {
            return ParametersHolderKt.parametersOf("yyyy-MM-dd-HH-mm-ss");
        } else if (i == 2) {
            return new ArrayList();
        } else if (i == 3) {
            return ParametersHolderKt.parametersOf("E dd MMM yyyy HH:mm");
        } else {
            if (i == 4) {
                // In this pattern the quoted T and Z are literal letters, not pattern fields.
                return ParametersHolderKt.parametersOf("yyyyMMdd'T'HHmmss'Z'");
            }
            if (i == 5) {
                return ParametersHolderKt.parametersOf("yyyy-MM-dd");
            }
            if (i == 6) {
                return ParametersHolderKt.parametersOf("HH:mm z");
            }
            if (i == 7) {
                // Calendar.getInstance returns a new calendar set to the current time in the
                // default zone and locale.
                return Calendar.getInstance();
            }
            if (i == 8) {
                return new StringBuilder();
            }
            if (i == 9) {
                return new ArrayList();
            }
            if (i == 10) {
                return ParametersHolderKt.parametersOf("yyyy-MM-dd-HH-mm-ss");
            }
            if (i == 11) {
                // below API 29 the module list leaves out scannerBinding
                return Build.VERSION.SDK_INT >= 29 ? CollectionsKt.listOf(new Module[]{KoinModules.settingsBinding, KoinModules.historyBinding, KoinModules.scannerBinding, KoinModules.detailBinding, KoinModules.sharingBinding, KoinModules.exportBinding, KoinModules.aboutBinding, KoinModules.premiumBinding}) : CollectionsKt.listOf(new Module[]{KoinModules.settingsBinding, KoinModules.historyBinding, KoinModules.detailBinding, KoinModules.sharingBinding, KoinModules.exportBinding, KoinModules.aboutBinding, KoinModules.premiumBinding});
            } else if (i == 12) {
                return new Gson();
            } else {
                if (i == 13) {
                    // Each map key matches the id inside its ShortcutSpec. Three of the five
                    // shortcuts open MainActivity and differ only by their action string.
                    return MapsKt.mapOf(new Pair("scan", new ShortcutSpec("scan", 2131887103, 2131231230, 2131230889, MainActivity.class, "com.norrolia.scanner.stqrscanner.SCAN")), new Pair("scanFromImage", new ShortcutSpec("scanFromImage", 2131886545, 2131231231, 2131230879, BarcodeScanFromImageShortcutActivity.class, "android.intent.action.VIEW")), new Pair("history", new ShortcutSpec("history", 2131887101, 2131231229, 2131230877, MainActivity.class, "com.norrolia.scanner.stqrscanner.HISTORY")), new Pair("create", new ShortcutSpec("create", 2131887100, 2131231227, 2131230867, MainActivity.class, "com.norrolia.scanner.stqrscanner.CREATE")), new Pair("createFromClipboard", new ShortcutSpec("createFromClipboard", 2131886390, 2131231228, 2131231325, BarcodeDetailsActivity.class, "com.norrolia.scanner.stqrscanner.CREATE_FROM_CLIPBOARD")));
                }
                if (i == 14) {
                    // Prefers a 4:3 aspect ratio and lets CameraX fall back automatically when
                    // none is available.
                    AspectRatioStrategy aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                    return new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).build();
                } else if (i == 15) {
                    // the back camera
                    return new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                } else {
                    // Any other kind, including negative ones, gets a Preview with no extra
                    // options.
                    return new Preview.Builder().build();
                }
            }
        }
    }
}
