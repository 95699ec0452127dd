/*
 * ResultRepository.search publishes this when process throws anything other than cancellation.
 * analysis is a DefaultBarcodeAnalysis, so the screen still has the barcode and the source to
 * show.
 */
package app.state;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * The lookup failed (no connection, a server error). analysis holds the barcode and the database
 * that was asked; reason is the failure.
 */
public final class AnalysisFailure extends AnalysisState {
    public final BarcodeAnalysis analysis;
    public final Throwable reason;

    public AnalysisFailure(BarcodeAnalysis analysis, Throwable reason) {
        this.analysis = analysis;
        this.reason = reason;
    }
}
