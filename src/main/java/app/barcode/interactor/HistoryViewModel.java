package app.barcode.interactor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.barcodescanner.model.ContentType;
import app.velrivex.BarcodeRepository;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HistoryViewModel extends ViewModel {

	public final LiveData barcodes;
	public final BarcodeRepository barcodeRepository;

	public HistoryViewModel(BarcodeRepository barcodeRepository) {
		this.barcodeRepository = barcodeRepository;
		this.barcodes = barcodeRepository.barcodes;
	}

	/**
	 * Runs on the background dispatcher in this view model's scope. The save can outlive the
	 * caller but not the view model. ignoreDuplicates is passed on unchanged.
	 */
	public final void saveBarcode(Barcode barcode, boolean ignoreDuplicates) {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveBarcodeIfAbsentCoroutine(ignoreDuplicates, this, barcode, null));
	}

	/** Stores the edited contents, type and name of the barcode saved at scanDate. */
	public final void updateBarcodeContents(long scanDate, String contents, ContentType type, String name) {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBarcodeCoroutine(this, scanDate, contents, type, name, null));
	}

	/** Removes the barcode from the history. */
	public final void removeBarcode(Barcode barcode) {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveBarcodeCoroutine(this, barcode, null));
	}
}
