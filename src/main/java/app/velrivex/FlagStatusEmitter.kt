package app.velrivex

import androidx.lifecycle.LiveDataScope
import resource.ResourceStates

class FlagStatusEmitter(
    private val flagProvider: () -> Boolean
) {

    suspend fun invoke(collector: LiveDataScope<Any?>) {
        // Observers always get loading first, then either success with the flag or error with
        // false as fallback.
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
