/*
 * Deletes a list of custom search URLs through the custom URL dao. It offers a suspend extension
 * for Kotlin callers and a suspend-block class for Java.
 */
package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlBatchTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the selected custom URLs in one transaction.
 */
suspend fun CustomSearchUrlViewModel.deleteSearchUrls(urls: List<CustomUrl>) {
    val dao = customUrlRepository.database.customUrlDao
    // Kind 1 of the batch task. The call suspends until Room's query dispatcher has run it, so
    // code after it sees the rows gone.
    CoroutinesRoom.execute(dao.database, false, CustomUrlBatchTask(dao, urls, 1))
}

/** The suspend block Java launches for deleteSearchUrls (the continuation argument is always null). */
class DeleteCustomUrlsCoroutine(private val viewModel: CustomSearchUrlViewModel, private val urls: List<CustomUrl>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSearchUrls(urls)
}
