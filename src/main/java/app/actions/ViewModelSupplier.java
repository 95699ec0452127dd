package app.actions;

import activity.ComponentHostActivity;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.ExportViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.SettingsViewModel;

import extras.ViewModelExtras;

import fragments.HostFragment;

import functions.BarcodeSupplier;

import resolver.ViewModelResolver;

import runtime.ClassReferences;
import runtime.LambdaBase;

import support.Delegates;

/**
 * Resolves the view model selected by caseIndex from the store supplied by the initializer,
 * using the store owner's default extras when it has them and the owner's extras otherwise.
 */
public final class ViewModelSupplier extends LambdaBase implements BarcodeSupplier {
    /**
     * Selects the view model class in invoke: 0, 6, 10 and any unlisted value give
     * HistoryViewModel, 1 CustomSearchUrlViewModel, 2 to 5 ExportViewModel, 7 SettingsViewModel, 8
     * BankListViewModel and 9 CacheClearViewModel.
     */
    public final int caseIndex;
    public final HostFragment owner;
    /**
     * Called on every invoke, so each resolution asks it again for the store owner rather than
     * reusing an earlier one.
     */
    public final BarcodeSupplier initializer;

    /**
     * The initializer must also implement BarcodeSupplier, or the cast below throws
     * ClassCastException at construction rather than at first use.
     */
    public ViewModelSupplier(HostFragment owner, LambdaBase initializer, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.initializer = (BarcodeSupplier) initializer;
    }

    /**
     * Every branch runs the same steps and differs only in the class passed to ViewModelResolver.
     * A new case should keep the extras fallback and the owner's scope.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // The supplied object must be an h0_2, or this cast throws ClassCastException.
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                // Only a ComponentHostActivity can contribute default extras. Any other store
                // owner goes straight to the fragment's creation extras.
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                // This also covers a ComponentHostActivity whose default extras are null; the
                // owner's creation extras are used in that case too.
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                // The scope always comes from the owning fragment, even when the store belongs to
                // another owner, so only the store and the extras depend on the initializer.
                return ViewModelResolver.resolve(ClassReferences.of(HistoryViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 1: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(CustomSearchUrlViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 2: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(ExportViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 3: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(ExportViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 4: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(ExportViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 5: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(ExportViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 6: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(HistoryViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 7: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(SettingsViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 8: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(BankListViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 9: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(CacheClearViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            case 10: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(HistoryViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }

            default: {
                h0_2 storeOwner = (h0_2) this.initializer.invoke();
                g0_2 store = storeOwner.i();
                ComponentHostActivity component = storeOwner instanceof ComponentHostActivity ? (ComponentHostActivity) storeOwner : null;
                ViewModelExtras extras = component != null ? component.getDefaultExtras() : null;
                if (extras == null) {
                    extras = this.owner.getCreationExtras();
                }
                return ViewModelResolver.resolve(ClassReferences.of(HistoryViewModel.class), store, extras, null, Delegates.scopeOf(this.owner), null);
            }
        }
    }

}
