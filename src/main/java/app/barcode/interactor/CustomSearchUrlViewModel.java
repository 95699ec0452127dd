/*
 * Exposes the customUrls LiveData of a CustomUrlListQuery to the UI, and keeps the query itself so
 * callers can reach it.
 */
package app.barcode.interactor;

import androidx.lifecycle.ViewModel;

import app.velrivex.CustomUrlListQuery;
import androidx.lifecycle.LiveData;

public final class CustomSearchUrlViewModel extends ViewModel {

	public final LiveData customUrls;
	public final CustomUrlListQuery customUrlRepository;

	public CustomSearchUrlViewModel(CustomUrlListQuery repository) {
		this.customUrlRepository = repository;
		this.customUrls = repository.customUrls;
	}
}
