package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.BankListQuery;
import androidx.lifecycle.LiveData;

public final class BankListViewModel extends ViewModel {

	public final LiveData banks;
	public final BankListQuery bankRepository;

	public BankListViewModel(BankListQuery bankListQuery) {
		this.bankRepository = bankListQuery;
		// banks is the query's banks field, read once when this view model is constructed.
		this.banks = bankListQuery.banks;
	}
}
