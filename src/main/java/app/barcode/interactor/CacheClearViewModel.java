package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.ScanSession;

public final class CacheClearViewModel extends ViewModel {

	public final ScanSession session;

	public CacheClearViewModel(ScanSession scanSession) {
		this.session = scanSession;
	}

	@Override
	public final void onCleared() {
		// Sets the session's resultLiveData to null when the view model is cleared.
		this.session.resultLiveData.setValue(null);
	}
}
