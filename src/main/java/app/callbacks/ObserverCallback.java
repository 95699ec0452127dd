/*
 * LiveData observer that forwards every analysis it receives to the given fragment's showAnalysis.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

import app.base.BaseFragment;

/**
 * Hands each analysis the observed LiveData delivers to the fragment's showAnalysis. kind is the
 * number the caller gives its observer (3: the unknown-product screen).
 */
public final class ObserverCallback implements Observer<BarcodeAnalysis> {
    /**
     * Held strongly for as long as the observer stays registered.
     */
    public final BaseFragment<?> fragment;
    public final int kind;

    public ObserverCallback(BaseFragment<?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(BarcodeAnalysis analysis) {
        // LiveData calls this on the main thread, so showAnalysis may touch views.
        fragment.showAnalysis(analysis);
    }
}
