package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.BankListQuery;
import app.livedata.ObservableData;

public final class BankListViewModel extends ViewModel {

	public final ObservableData banks;
	public final BankListQuery bankRepository;

	public BankListViewModel(BankListQuery bankListQuery) {
		this.bankRepository = bankListQuery;
		// banks is the query's pager field, read once when this view model is constructed.
		this.banks = bankListQuery.pager;
	}
}
