package app.barcode.interactor

import app.async.MultiTask
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a MultiTask built with 7 against the custom URL dao's database.
 */
suspend fun CustomSearchUrlViewModel.clearSearchUrls() {
    val dao = customUrlRepository.database.customUrlDao
    CoroutinesRoom.execute(dao.database, false, MultiTask(dao, 7))
}

/** The suspend block Java launches for clearSearchUrls (the continuation argument is always null). */
class ClearCustomUrlsCoroutine(private val viewModel: CustomSearchUrlViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearSearchUrls()
}
