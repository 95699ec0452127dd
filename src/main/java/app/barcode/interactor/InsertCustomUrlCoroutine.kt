/*
 * Inserts one custom search URL through the custom URL dao. It offers a suspend extension and a
 * suspend-block class for Java, and CustomUrlActionCoroutine reuses the extension for its Undo.
 */
package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlTransactionTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts one custom URL: a new one from the creator screen, or a deleted one again.
 */
suspend fun CustomSearchUrlViewModel.insertSearchUrl(customUrl: CustomUrl) {
    val dao = customUrlRepository.database.customUrlDao
    // execute suspends until the task, kind 0, has run on Room's query dispatcher, so the caller
    // resumes only after the row is written.
    CoroutinesRoom.execute(dao.database, false, CustomUrlTransactionTask(dao, customUrl, 0))
}

/** The suspend block Java launches for insertSearchUrl (the continuation argument is always null). */
class InsertCustomUrlCoroutine(private val viewModel: CustomSearchUrlViewModel, private val customUrl: CustomUrl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertSearchUrl(customUrl)
}
