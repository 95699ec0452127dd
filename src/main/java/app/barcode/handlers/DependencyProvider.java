/*
 * Resolves a view model for an activity through Koin: invoke picks the class by kind and asks Koin
 * to fetch or create it in the activity's ViewModelStore. Because the store belongs to the
 * activity, repeated calls for the same class return the instance already held there until that
 * store is cleared. Every branch builds the same three inputs, the store, the default creation
 * extras and the activity's Koin scope, and the branches differ only in the class requested.
 */
package app.barcode.handlers;

import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.ResultViewModel;
import app.barcode.interactor.ScanViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class DependencyProvider extends Lambda implements Function0 {

    /**
     * Host whose ViewModelStore, creation extras and Koin scope are read on each invoke. It must
     * already be attached to its Application, or getViewModelStore throws.
     */
    public final ComponentActivity activity;

    /**
     * Selects the view model class, and several kinds map to the same class.
     */
    public final int kind;

    public DependencyProvider(ComponentActivity host, int kind) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments, matching invoke().
        super(0);
        this.kind = kind;
        this.activity = host;
    }

    @Override
    public final Object invoke() {
        // Mapping: 8 and 7 give ScanViewModel, 6 gives CustomSearchUrlViewModel, 5, 4 and 1 give
        // HistoryViewModel, 3 gives CacheClearViewModel, 2 gives ResultViewModel, and 0 or any
        // other value gives BankListViewModel. Kinds that share a class on the same host get the
        // same instance.
        switch (this.kind) {
            case 8: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                // Null qualifier, key and parameters make Koin use the class's default definition
                // under the store's default key for that class, so it is created once per store
                // and then reused.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScanViewModel.class), store, null, extras, null, scope, null);
            }
            case 7: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScanViewModel.class), store, null, extras, null, scope, null);
            }
            case 6: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CustomSearchUrlViewModel.class), store, null, extras, null, scope, null);
            }
            case 5: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, scope, null);
            }
            case 4: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, scope, null);
            }
            case 3: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CacheClearViewModel.class), store, null, extras, null, scope, null);
            }
            case 2: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ResultViewModel.class), store, null, extras, null, scope, null);
            }
            case 1: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, scope, null);
            }
            default: {
                ComponentActivity host = this.activity;
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
                // The default branch also catches kinds outside 1 to 8, so an unknown kind yields
                // BankListViewModel rather than failing.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BankListViewModel.class), store, null, extras, null, scope, null);
            }
        }
    }
}
