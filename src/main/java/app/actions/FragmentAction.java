/*
 * Runs one of three actions offered by a BarcodeAnalysisFragment, chosen by kind. Kind 0 saves the
 * barcode through the fragment's HistoryViewModel, kind 1 removes it through the same view model,
 * and both then set the activity title to a confirmation string. Every other kind builds a
 * BarcodeDetailFragment from the fragment's Koin scope and shows it.
 */
package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import androidx.fragment.app.Fragment;

import app.adapter.ItemAction;

import app.barcode.handlers.BarcodeLookupProvider;

import app.barcode.interactor.HistoryViewModel;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class FragmentAction implements ItemAction {
    public final Barcode barcode;
    public final BarcodeAnalysisFragment fragment;
    public final int kind;

    public FragmentAction(BarcodeAnalysisFragment barcodeAnalysisFragment, Barcode barcode, int kind) {
        this.kind = kind;
        this.fragment = barcodeAnalysisFragment;
        this.barcode = barcode;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((HistoryViewModel) this.fragment.historyViewModel.getValue()).saveBarcode(this.barcode, true);
                BarcodeAnalysisFragment barcodeAnalysisFragment = this.fragment;
                String message = barcodeAnalysisFragment.getString(2131886662);
                // Confirmation goes to the activity title, not to a toast or dialog.
                barcodeAnalysisFragment.setActivityTitle(message);
                return;
            }
            case 1: {
                BarcodeAnalysisFragment barcodeAnalysisFragment = this.fragment;
                HistoryViewModel historyViewModel = (HistoryViewModel) barcodeAnalysisFragment.historyViewModel.getValue();
                Barcode barcode = this.barcode;
                // The button is shown while the barcode is stored, so it removes the row.
                historyViewModel.removeBarcode(barcode);
                String message = barcodeAnalysisFragment.getString(2131886665);
                barcodeAnalysisFragment.setActivityTitle(message);
                return;
            }
            default: {
                // The provider is passed to Koin as the parameter source, so the
                // BarcodeDetailFragment it builds receives this barcode.
                BarcodeLookupProvider barcodeLookupProvider = new BarcodeLookupProvider(this.barcode, 2);
                Fragment fragment = this.fragment;
                ((BarcodeDetailFragment) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(BarcodeDetailFragment.class), null, barcodeLookupProvider))
                        .show(fragment.requireActivity().getSupportFragmentManager(), "BarcodeContentsModifierModalBottomSheetFragment");
                return;
            }
        }
    }
}
