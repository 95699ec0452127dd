/*
 * Asks the session's SVG renderer to read the given barcode image properties, casts the result to
 * a nullable string and emits it. If reading or the cast throws, it emits null instead.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.barcode2.BarcodeImageProperties
import kotlin.coroutines.Continuation

class PropertyReader(
    private val session: ScanSession, private val key: BarcodeImageProperties, completion: Continuation<*>?
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) {
        try {
            val result = session.renderers.svgRenderer.read(properties = key) as String?
            collector.emit(result)
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(null)
        }
    }
}
