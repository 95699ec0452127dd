package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlTransactionTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same task as deleteSearchUrl, but built with 0 instead of 1.
 */
suspend fun CustomSearchUrlViewModel.deleteSearchUrlById(urls: CustomUrl) {
    val dao = customUrlRepository.database.store
    CoroutinesRoom.execute(dao.database, false, CustomUrlTransactionTask(dao, urls, 0))
}

/** The suspend block Java launches for deleteSearchUrlById (the continuation argument is always null). */
class DeleteCustomUrlByIdCoroutine(private val viewModel: CustomSearchUrlViewModel, private val urls: CustomUrl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSearchUrlById(urls)
}
