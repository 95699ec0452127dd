package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlBatchTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts the custom URLs again (the Undo of a multi-delete); URLs already stored are kept as they are.
 */
suspend fun CustomSearchUrlViewModel.insertSearchUrls(urls: List<CustomUrl>) {
    val dao = customUrlRepository.database.customUrlDao
    CoroutinesRoom.execute(dao.database, false, CustomUrlBatchTask(dao, urls, 0))
}

/** The suspend block Java launches for insertSearchUrls (the continuation argument is always null). */
class InsertCustomUrlsCoroutine(private val viewModel: CustomSearchUrlViewModel, private val urls: List<CustomUrl>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertSearchUrls(urls)
}
