/*
 * Saves an optional bitmap through the session's bitmap sharer and reports progress as resource
 * states. It emits loading first, then success with the resulting Uri, or an error with a null Uri
 * if saving throws.
 */
package app.velrivex

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveDataScope
import app.barcode.state.ResourceStates
import kotlin.coroutines.Continuation

class BitmapUriResolver(
    private val bitmap: Bitmap?, private val session: ScanSession, completion: Continuation<*>?
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) {
        collector.emit(ResourceStates.loading<Uri?>())
        try {
            // A null bitmap skips saving entirely and still yields success, with a null Uri.
            val result = bitmap?.let { safeBitmap ->
                session.bitmapSharer.saveBitmapToUri(safeBitmap)
            }
            collector.emit(ResourceStates.success(result))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResourceStates.error<Uri?>(e, null))
        }
    }
}
