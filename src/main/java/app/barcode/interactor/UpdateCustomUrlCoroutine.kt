package app.barcode.interactor

import app.barcodescanner.dao.CustomUrlUpdateTask
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl
import e1.c_2

/**
 * Only name, url and id reach the task; other CustomUrl fields are not passed.
 */
suspend fun SearchUrlViewModel.updateSearchUrl(urls: CustomUrl) {
    val dataSource = customUrlRepository.dataSource
    val id = urls.id
    val name = urls.name
    val url = urls.url
    val dao = dataSource.dao
    c_2.b(dao.database, CustomUrlUpdateTask(dao, name, url, id))
}
