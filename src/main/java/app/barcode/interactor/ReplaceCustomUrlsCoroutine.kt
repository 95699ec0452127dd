package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlBatchTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same batch task as insertSearchUrls, but built with 0 instead of 1.
 */
suspend fun CustomSearchUrlViewModel.replaceSearchUrls(urls: List<CustomUrl>) {
    val dao = customUrlRepository.database.store
    CoroutinesRoom.execute(dao.database, false, CustomUrlBatchTask(dao, urls, 0))
}

/** The suspend block Java launches for replaceSearchUrls (the continuation argument is always null). */
class ReplaceCustomUrlsCoroutine(private val viewModel: CustomSearchUrlViewModel, private val urls: List<CustomUrl>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceSearchUrls(urls)
}
