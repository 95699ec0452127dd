package app.barcode.interactor

import app.async.MultiTask
import e1.c_2

/**
 * Runs a MultiTask built with 7 against the custom URL dao's database.
 */
suspend fun SearchUrlViewModel.clearSearchUrls() {
    val dao = customUrlRepository.dataSource.dao
    c_2.b(dao.database, MultiTask(dao, 7))
}
