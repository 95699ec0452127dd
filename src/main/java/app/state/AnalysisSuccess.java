/*
 * ResultRepository.search publishes this whenever process returns, including the NO_LOOKUP results
 * of AnalysisSource.NONE.
 */
package app.state;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

/**
 * The lookup answered; analysis is what it found (an UnknownProductBarcodeAnalysis when the
 * database does not know the product).
 */
public final class AnalysisSuccess extends AnalysisState {
    public final BarcodeAnalysis analysis;

    public AnalysisSuccess(BarcodeAnalysis analysis) {
        this.analysis = analysis;
    }
}
