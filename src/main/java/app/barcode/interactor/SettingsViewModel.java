package app.barcode.interactor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.h_2;

import app.coroutines.CoroutineDispatchers;
import app.scan2.ContextHolder;

public final class SettingsViewModel extends ViewModel {

	public final h_2 state;
	public final ContextHolder settings;

	public SettingsViewModel(ContextHolder settings) {
		this.settings = settings;
		// state is built once, at construction, on the background dispatcher, and lives as long as
		// this view model.
		this.state = Z_2.l(CoroutineDispatchers.background, new SettingsCollector(this, null));
	}
}
