/*
 * Keeps a DaoBundle in a ViewModel, so the same instance outlives configuration changes; it adds
 * no behavior.
 */
package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.DaoBundle;

public final class ExportViewModel extends ViewModel {

	public final DaoBundle exportRepository;

	public ExportViewModel(DaoBundle exportRepository) {
		this.exportRepository = exportRepository;
	}
}
