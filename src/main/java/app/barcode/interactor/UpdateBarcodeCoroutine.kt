/*
 * Hands new text, a content type name and a note, together with a scan date, to a
 * BarcodeFieldsUpdateTask run by CoroutinesRoom.execute. UpdateBarcodeCoroutine wraps the call as
 * a suspend block that ignores its scope.
 */
package app.barcode.interactor

import app.barcodescanner.dao.BarcodeFieldsUpdateTask
import app.barcodescanner.model.ContentType
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HistoryViewModel.updateBarcode(scanDate: Long, text: String, contentType: ContentType, note: String) {
    val dataSource = barcodeRepository.database
    // The content type is passed by its enum constant name, so renaming a ContentType constant
    // changes the string that is written.
    val typeName = contentType.name
    val dao = dataSource.barcodeDao
    CoroutinesRoom.execute(dao.database, false, BarcodeFieldsUpdateTask(dao, text, typeName, note, scanDate))
}

/** The suspend block Java launches for updateBarcode (the continuation argument is always null). */
class UpdateBarcodeCoroutine(private val viewModel: HistoryViewModel, private val scanDate: Long, private val text: String, private val contentType: ContentType, private val note: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateBarcode(scanDate, text, contentType, note)
}
