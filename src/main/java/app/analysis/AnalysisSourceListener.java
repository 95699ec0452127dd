package app.analysis;

import android.content.DialogInterface;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

import app.sources.AnalysisSource;

public final class AnalysisSourceListener implements DialogInterface.OnClickListener {

    public final BarcodeAnalysisActivity activity;
    public final Barcode barcode;

    public AnalysisSourceListener(Barcode barcode, BarcodeAnalysisActivity activity){
        this.activity = activity;
        this.barcode = barcode;
    }

    /**
     * which is the index of the chosen list item, so these cases must follow the label order in
     * showSourceDialog. Any other value, such as a dialog button's negative code, returns without
     * searching.
     */
    @Override public final void onClick(DialogInterface dialog, int which){
        AnalysisSource source;
        BarcodeAnalysisActivity activity = this.activity;
        Barcode barcode = this.barcode;
        switch(which){
                case 0:  source = AnalysisSource.OPEN_FOOD_FACTS;     break;
                case 1:  source = AnalysisSource.OPEN_BEAUTY_FACTS;   break;
                case 2:  source = AnalysisSource.OPEN_PET_FOOD_FACTS; break;
                case 3:  source = AnalysisSource.MUSICBRAINZ; break;
                default: return;
        }
        activity.searchBarcode(barcode, source);
    }
}
