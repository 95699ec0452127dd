package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.ResultRepository;

public final class ResultViewModel extends ViewModel {

	public final ResultRepository repository;

	public ResultViewModel(ResultRepository resultRepository) {
		this.repository = resultRepository;
	}

	@Override
	public final void onCleared() {
		// Passes null to k on resultData when the view model is cleared.
		repository.resultData.k(null);
	}
}
