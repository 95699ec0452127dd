package app.actions;

import app.barcode.handlers.BarcodeLookupProvider;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import runtime.Checks;
import runtime.ClassReferences;

import scan.ScanEvent;

import support.Delegates;

public abstract class ProductAnalysisFragment extends BarcodeAnalysisFragment {

    public abstract void addActions(Barcode barcode, ScanEvent scanEvent);

    /**
     * Looks up a ScanEvent for this barcode in the fragment's scope and passes it to addActions.
     * Subclasses must accept any ScanEvent, not only product ones.
     */
    @Override
    public final void loadBarcodeData(Barcode barcode) {
        Checks.checkParameter("barcode", barcode);
        BarcodeLookupProvider provider = new BarcodeLookupProvider(barcode, 3);
        addActions(barcode, (ScanEvent) Delegates.scopeOf(this).get(provider, ClassReferences.of(ScanEvent.class), null));
    }
}
