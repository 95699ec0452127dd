package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlTransactionTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import e1.c_2

/**
 * Same task as deleteSearchUrl, but built with 0 instead of 1.
 */
suspend fun SearchUrlViewModel.deleteSearchUrlById(urls: CustomUrl) {
    val dao = customUrlRepository.dataSource.dao
    c_2.b(dao.database, CustomUrlTransactionTask(dao, urls, 0))
}
