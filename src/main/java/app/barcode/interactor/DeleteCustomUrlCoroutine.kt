package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlTransactionTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import e1.c_2

/**
 * Same task as deleteSearchUrlById, but built with 1 instead of 0.
 */
suspend fun SearchUrlViewModel.deleteSearchUrl(urls: CustomUrl) {
    val dao = customUrlRepository.dataSource.dao
    c_2.b(dao.database, CustomUrlTransactionTask(dao, urls, 1))
}
