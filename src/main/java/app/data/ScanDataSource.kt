/*
 * Wraps the content resolver to stream bytes into a document the user chose.
 */
package app.data

import android.content.Context
import android.net.Uri
import java.io.OutputStream

/**
 * Writes files the user picked (export, save image, save SVG) through the content resolver.
 */
class ScanDataSource(@JvmField val context: Context) {

    /**
     * Opens uri for writing, hands the stream to writer and closes it. False when the provider
     * gives no stream; a failing write throws to the caller.
     */
    fun writeToUri(uri: Uri, writer: (OutputStream) -> Unit): Boolean {
        // openOutputStream throws FileNotFoundException for a uri it cannot open; only a null
        // result returns false.
        val outputStream = context.contentResolver.openOutputStream(uri) ?: return false
        outputStream.use { writer(it) }
        return true
    }
}
