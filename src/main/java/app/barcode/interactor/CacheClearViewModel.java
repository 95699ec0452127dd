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
		// Sets the session's resultLiveData to null when the view model is cleared.
		this.cache.resultLiveData.setValue(null);
	}
}
