/*
 * Exposes a settings state LiveData whose values come from a SettingsCollector coroutine on the IO
 * dispatcher, and keeps the context holder for it.
 */
package app.barcode.interactor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.Dispatchers;
import app.scan2.ContextHolder;

public final class SettingsViewModel extends ViewModel {

	public final LiveData state;
	public final ContextHolder contextHolder;

	public SettingsViewModel(ContextHolder contextHolder) {
		this.contextHolder = contextHolder;
		// The liveData builder starts the collector only once state has an active observer, not
		// here in the constructor.
		this.state = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new SettingsCollector(this, null));
	}
}
