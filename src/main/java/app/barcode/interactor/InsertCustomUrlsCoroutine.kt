package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlBatchTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import e1.c_2

/**
 * Same batch task as replaceSearchUrls, but built with 1 instead of 0.
 */
suspend fun SearchUrlViewModel.insertSearchUrls(urls: List<CustomUrl>) {
    val dao = customUrlRepository.dataSource.dao
    c_2.b(dao.database, CustomUrlBatchTask(dao, urls, 1))
}
