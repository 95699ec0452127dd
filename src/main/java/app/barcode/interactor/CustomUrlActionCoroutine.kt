package app.barcode.interactor

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts one custom URL again (the Undo of a single delete), with its old id.
 */
class CustomUrlActionCoroutine(private val viewModel: CustomSearchUrlViewModel, private val customUrl: CustomUrl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // insertSearchUrl runs the single insert (CustomUrlTransactionTask kind 0).
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertSearchUrl(customUrl)
}
