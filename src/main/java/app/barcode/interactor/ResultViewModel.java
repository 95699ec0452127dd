package app.barcode.interactor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.sources.AnalysisSource;
import app.velrivex.ResultRepository;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class ResultViewModel extends ViewModel {

	public final ResultRepository repository;

	public ResultViewModel(ResultRepository resultRepository) {
		this.repository = resultRepository;
	}

	/**
	 * Looks the barcode up in source (null: the database its type implies) in this view model's
	 * scope; the states arrive on repository.resultData.
	 */
	public final void searchBarcode(Barcode barcode, AnalysisSource source) {
		repository.search(ViewModelKt.getViewModelScope(this), barcode, source);
	}

	@Override
	public final void onCleared() {
		// Sets resultData to null when the view model is cleared.
		repository.resultData.setValue(null);
	}
}
