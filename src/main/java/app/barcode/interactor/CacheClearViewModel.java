package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.ScanSession;

public final class CacheClearViewModel extends ViewModel {

	public final ScanSession cache;

	public CacheClearViewModel(ScanSession scanSession) {
		this.cache = scanSession;
	}

	@Override
	public final void onCleared() {
		// Passes null to k on the session's resultLiveData when the view model is cleared.
		this.cache.resultLiveData.k(null);
	}
}
