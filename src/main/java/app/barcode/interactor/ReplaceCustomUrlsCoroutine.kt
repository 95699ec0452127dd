package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlBatchTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import e1.c_2

/**
 * Same batch task as insertSearchUrls, but built with 0 instead of 1.
 */
suspend fun SearchUrlViewModel.replaceSearchUrls(urls: List<CustomUrl>) {
    val dao = customUrlRepository.dataSource.dao
    c_2.b(dao.database, CustomUrlBatchTask(dao, urls, 0))
}
