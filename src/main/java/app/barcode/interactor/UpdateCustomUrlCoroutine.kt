/*
 * Writes a custom search URL's name and url, with its id, through a CustomUrlUpdateTask run by
 * CoroutinesRoom.execute.
 */
package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlUpdateTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CustomSearchUrlViewModel.updateSearchUrl(customUrl: CustomUrl) {
    val dataSource = customUrlRepository.database
    // Only id, name and url are read from customUrl and passed as separate values, so the task
    // never receives the entity itself.
    val id = customUrl.id
    val name = customUrl.name
    val url = customUrl.url
    val dao = dataSource.customUrlDao
    CoroutinesRoom.execute(dao.database, false, CustomUrlUpdateTask(dao, name, url, id))
}

/** The suspend block Java launches for updateSearchUrl (the continuation argument is always null). */
class UpdateCustomUrlCoroutine(private val viewModel: CustomSearchUrlViewModel, private val customUrl: CustomUrl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the block just forwards to updateSearchUrl.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateSearchUrl(customUrl)
}
