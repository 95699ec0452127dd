/*
 * Resolves a dependency from the owner's Koin scope each time it is invoked, with kind choosing
 * the type. Kind 0 gives ScanHolder, 1 and 3 ScannerFragment, 2 and 7 ShortcutManager, 4
 * HistoryFragment, 5 TemplatesFragment and 6 SettingsFragment. Kinds 8 to 11 give AppSettings, 12
 * IbanValidator and anything else InputMethodManager. BaseCropActivity wraps kind 0 in a lazy, so
 * that lookup happens only on first access.
 */
package app.barcode.handlers;

import android.content.ComponentCallbacks;
import android.view.inputmethod.InputMethodManager;

import app.barcode2.AppSettings;
import app.barcode2.IbanValidator;
import app.barcode2.ScanHolder;
import app.history.TemplatesFragment;
import app.history.HistoryFragment;
import app.history.ScannerFragment;
import app.history.SettingsFragment;
import app.scan2.ShortcutManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceLookupProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction; values outside 0 to 12, negatives included, fall to the
     * InputMethodManager lookup.
     */
    public final int kind;
    /**
     * Its Koin scope serves every lookup; each call resolves anew, so whether instances repeat
     * depends on how Koin defines the type.
     */
    public final ComponentCallbacks owner;

    public ServiceLookupProvider(ComponentCallbacks owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // No qualifier and no parameters are passed, so every branch resolves the plain
                // definition of its type.
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ScanHolder.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ScannerFragment.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ShortcutManager.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ScannerFragment.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(HistoryFragment.class), null, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(TemplatesFragment.class), null, null);
            case 6:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(SettingsFragment.class), null, null);
            case 7:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ShortcutManager.class), null, null);
            case 8:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 9:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 10:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 11:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 12:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(IbanValidator.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(InputMethodManager.class), null, null);
        }
    }
}
