/*
 * Evaluates the boolean provider once per invocation and reports it as loading followed by
 * success. If the provider throws, the exception is logged and an error state with false is
 * emitted instead.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.barcode.state.ResourceStates
import kotlin.coroutines.Continuation

class FlagStatusEmitter(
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
