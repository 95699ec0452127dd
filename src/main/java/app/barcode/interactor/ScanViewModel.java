/*
 * Keeps a DelegatingBarcodeDao in a ViewModel, so the same instance outlives configuration
 * changes; it adds no behavior.
 */
package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.DelegatingBarcodeDao;

public final class ScanViewModel extends ViewModel {

	public final DelegatingBarcodeDao scanRepository;

	public ScanViewModel(DelegatingBarcodeDao delegatingBarcodeDao) {
		this.scanRepository = delegatingBarcodeDao;
	}
}
