package app.velrivex

import androidx.lifecycle.LiveDataScope
import resource.ResourceStates

class FlagCheckEmitter(
    private val flagProvider: () -> Boolean
) {

    suspend fun invoke(collector: LiveDataScope<Any?>) {
        // Emits loading, then success with the flag, or error carrying false when the provider
        // throws.
        collector.emit(ResourceStates.loading())
        try {
            val result = flagProvider()
            collector.emit(ResourceStates.success(result))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResourceStates.error<Boolean>(e, false))
        }
    }
}
