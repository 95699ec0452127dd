package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlTransactionTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one custom URL, matched by its id.
 */
suspend fun CustomSearchUrlViewModel.deleteSearchUrl(customUrl: CustomUrl) {
    val dao = customUrlRepository.database.customUrlDao
    CoroutinesRoom.execute(dao.database, false, CustomUrlTransactionTask(dao, customUrl, 1))
}

/** The suspend block Java launches for deleteSearchUrl (the continuation argument is always null). */
class DeleteCustomUrlCoroutine(private val viewModel: CustomSearchUrlViewModel, private val customUrl: CustomUrl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSearchUrl(customUrl)
}
