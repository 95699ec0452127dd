package app.actions;

import app.barcode.handlers.BarcodeLookupProvider;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.zxing.client.result.ParsedResult;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class ProductAnalysisFragment extends BarcodeAnalysisFragment {

    public abstract void addActions(Barcode barcode, ParsedResult scanEvent);

    /**
     * Looks up a ParsedResult for this barcode in the fragment's scope and passes it to addActions.
     * Subclasses must accept any ParsedResult, not only product ones.
     */
    @Override
    public final void loadBarcodeData(Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        BarcodeLookupProvider provider = new BarcodeLookupProvider(barcode, 3);
        addActions(barcode, (ParsedResult) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ParsedResult.class), null, provider));
    }
}
