/*
 * Resolves one Koin-managed view model for a fragment. invoke gets a ViewModelStoreOwner from the
 * initializer, takes that owner's store and creation extras, and passes them with the fragment's
 * Koin scope to resolveViewModel. BarcodeAnalysisFragment wraps instances in a lazy, so invoke
 * runs on the first getValue. caseIndex chooses only the class. Cases 0, 6, 10 and the default
 * give HistoryViewModel, 1 gives CustomSearchUrlViewModel, 2 through 5 give ExportViewModel, 7
 * gives SettingsViewModel, 8 gives BankListViewModel and 9 gives CacheClearViewModel.
 */
package app.actions;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.ExportViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Resolves the view model selected by caseIndex from the store supplied by the initializer,
 * using the store owner's default extras when it has them and the owner's extras otherwise.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    /**
     * Picks the view model class. No value is rejected, because the default branch accepts
     * anything.
     */
    public final int caseIndex;
    /**
     * Its Koin scope is used in every case. Its default creation extras are the fallback, even
     * when the store belongs to a different owner returned by the initializer.
     */
    public final Fragment owner;
    /**
     * Called once on every invoke, so the store owner is looked up at resolution time rather than
     * at construction.
     */
    public final Function0 initializer;

    /**
     * The initializer must also implement Function0, or the cast below throws
     * ClassCastException at construction rather than at first use.
     */
    public ViewModelSupplier(Fragment owner, Lambda initializer, int caseIndex) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.initializer = (Function0) initializer;
    }

    /**
     * Every branch runs the same steps and differs only in the class passed to resolveViewModel.
     * A new case should keep the extras fallback and the owner's scope.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Case 0 serves BarcodeAnalysisFragment's historyViewModel.
            case 0: {
                // The supplied object must be a ViewModelStoreOwner, or this cast throws ClassCastException.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                // The view model is kept in the store of the object the initializer returns, not
                // in the owner fragment's own store unless the initializer returns that fragment.
                ViewModelStore store = storeOwner.getViewModelStore();
                // Only a ComponentActivity can contribute default extras. Any other store
                // owner goes straight to the fragment's creation extras.
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                // This also covers a ComponentActivity whose default extras are null; the
                // owner's creation extras are used in that case too.
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                // No key, qualifier or parameters are passed, so resolution depends only on the
                // class, the store, the extras and the owner's scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 1 serves BarcodeAnalysisFragment's customSearchUrlViewModel, whose initializer
            // is the ActivityProvider built with index 1.
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CustomSearchUrlViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Cases 2 to 5 all resolve ExportViewModel by the same steps. They differ only in the
            // caseIndex their callers pass.
            case 2: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            case 3: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            case 4: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            case 5: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 6 repeats case 0's HistoryViewModel lookup unchanged.
            case 6: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 7 resolves SettingsViewModel, with the same extras fallback as the other cases.
            case 7: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 8 resolves BankListViewModel.
            case 8: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BankListViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 9 resolves CacheClearViewModel.
            case 9: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CacheClearViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Case 10 is another HistoryViewModel lookup, identical to cases 0 and 6.
            case 10: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }

            // Any other caseIndex, negative ones included, resolves HistoryViewModel, so an
            // unknown index raises no error here.
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.initializer.invoke();
                ViewModelStore store = storeOwner.getViewModelStore();
                ComponentActivity component = storeOwner instanceof ComponentActivity ? (ComponentActivity) storeOwner : null;
                CreationExtras extras = component != null ? component.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = this.owner.getDefaultViewModelCreationExtras();
                }
                // Like every branch, this uses the owner fragment's Koin scope regardless of which
                // object supplied the store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), store, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
            }
        }
    }

}
