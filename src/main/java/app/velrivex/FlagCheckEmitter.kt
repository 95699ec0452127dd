/*
 * Calls the supplied boolean provider and wraps the outcome in resource states. It emits loading,
 * then success with the value, or an error carrying false if the provider throws.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.barcode.state.ResourceStates
import kotlin.coroutines.Continuation

class FlagCheckEmitter(
    private val flagProvider: () -> Boolean,
    completion: Continuation<*>?
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Any?>) {
        collector.emit(ResourceStates.loading<Boolean>())
        try {
            val result = flagProvider()
            collector.emit(ResourceStates.success(result))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResourceStates.error<Boolean>(e, false))
        }
    }
}
