package app.actions;

import androidx.lifecycle.ViewModelKt;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import adapter.ClickAction;

import coroutines.Launcher;

import app.barcode.handlers.BarcodeLookupProvider;

import app.barcode.interactor.HistoryViewModel;

import interactor.SaveBarcodeBlock;

import reflect.KotlinTypes;

import screens.FragmentBase;

import support.ThemeAttrs;

public final class FragmentAction implements ClickAction {
    public final Barcode barcode;
    public final BarcodeAnalysisFragment fragment;
    public final int kind;

    public FragmentAction(BarcodeAnalysisFragment barcodeAnalysisFragment, Barcode barcode, int i) {
        this.kind = i;
        this.fragment = barcodeAnalysisFragment;
        this.barcode = barcode;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((HistoryViewModel) this.fragment.barcodeViewModel.getValue()).saveBarcode(this.barcode, true);
                BarcodeAnalysisFragment barcodeAnalysisFragment = this.fragment;
                String string = barcodeAnalysisFragment.getString(2131886662);
                barcodeAnalysisFragment.setActivityTitle(string);
                return;
            }
            case 1: {
                BarcodeAnalysisFragment barcodeAnalysisFragment = this.fragment;
                HistoryViewModel value = (HistoryViewModel) barcodeAnalysisFragment.barcodeViewModel.getValue();
                Barcode barcode = this.barcode;
                Launcher.launch(ViewModelKt.getViewModelScope(value), null, new SaveBarcodeBlock(value, barcode, null), 3);
                String string = barcodeAnalysisFragment.getString(2131886665);
                barcodeAnalysisFragment.setActivityTitle(string);
                return;
            }
            default: {
                BarcodeLookupProvider barcodeLookupProvider = new BarcodeLookupProvider(this.barcode, 2);
                FragmentBase fragment = this.fragment;
                ((ContentsModifierSheet) ThemeAttrs.getScope(fragment).get(barcodeLookupProvider, KotlinTypes.classOf(ContentsModifierSheet.class), null))
                        .show(fragment.requireActivity().getSupportFragmentManager(), "BarcodeContentsModifierModalBottomSheetFragment");
                return;
            }
        }
    }
}
