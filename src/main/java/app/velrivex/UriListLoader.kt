/*
 * Imports barcodes from content at a Uri. The stream is opened through the export store's context
 * and parsed by a view action handler into a shared reference. The resulting list is then inserted
 * through the repository. It emits success(false) when nothing was parsed, success(true) after
 * insertion, or an error with false if insertion throws.
 */
package app.velrivex

import android.net.Uri
import androidx.lifecycle.LiveDataScope
import app.barcode.interactor.ViewActionHandler
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.barcode.state.ResourceStates

class UriListLoader(
    private val repository: BarcodeRepository,
    private val uri: Uri,
    completion: Continuation<*>?
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) {
        val exportStore = repository.exportStore

        val dataSource = exportStore.repository
        val context = dataSource.context

        // Receives the list parsed from the stream
        val objectRef = Ref.ObjectRef<List<Any>>()
        val viewActionHandler = ViewActionHandler(
            objectRef, 6, exportStore
        )
        // Exceptions while opening or parsing are logged and turn the result into null. That null
        // is then reported below as success(false), not as an error.
        val listResult: List<Any>? = try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)

            inputStream?.use { viewActionHandler.invoke(it) }

            objectRef.element
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (listResult.isNullOrEmpty()) {
            collector.emit(ResourceStates.success(false))
            return
        }

        try {
            repository.insertBarcodes(listResult)
            collector.emit(ResourceStates.success(true))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResourceStates.error<Boolean>(e, false))
        }
    }
}
