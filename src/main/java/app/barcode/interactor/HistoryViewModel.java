package app.barcode.interactor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;

import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineLauncher;
import app.velrivex.BarcodeRepository;
import app.livedata.ObservableData;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class HistoryViewModel extends ViewModel {

	public final ObservableData barcodes;
	public final BarcodeRepository barcodeRepository;

	public HistoryViewModel(BarcodeRepository barcodeRepository) {
		this.barcodeRepository = barcodeRepository;
		this.barcodes = barcodeRepository.pagedList;
	}

	/**
	 * Runs on the background dispatcher in this view model's Z_2.i scope. The save can outlive the
	 * caller but not the view model. ignoreDuplicates is passed on unchanged.
	 */
	public final void saveBarcode(Barcode barcode, boolean ignoreDuplicates) {
		CoroutineLauncher.launch(Z_2.i(this), CoroutineDispatchers.background, new SaveBarcodeIfAbsentCoroutine(ignoreDuplicates, this, barcode, null), 2);
	}
}
