/*
 * A suspend block for a liveData builder that reads the installed package's info and emits its
 * version name once.
 */
package app.barcode.interactor

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Builds the settings screen's state off the main thread: the version name of the installed
 * program, shown on the settings screen.
 */
class SettingsCollector(private val viewModel: SettingsViewModel, completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val context = viewModel.contextHolder.context
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // versionName can be null; the scope takes Any?, so a null name is emitted as it is.
        scope.emit(packageInfo.versionName)
    }
}
