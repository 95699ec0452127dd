/*
 * Hands the additives and additive-classes taxonomy file names and URLs, plus the requested codes,
 * to the additives loader and emits its result.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope

class AdditivesDownloader(
    private val service: DaoBundle,
    private val codes: List<String>
) {
    private val additivesUrl = "https://world.openfoodfacts.org/data/taxonomies/additives.json"
    private val additivesFileName = "additives.json"
    private val classesUrl = "https://world.openfoodfacts.org/data/taxonomies/additives_classes.json"
    private val classesFileName = "additives_classes.json"


    /**
     * Emits exactly one value, whose type is whatever loadAdditives returns, since the scope
     * accepts Any?.
     */
    suspend fun invoke(collector: LiveDataScope<Any?>) {
        collector.emit(
            service.additivesLoader.loadAdditives(additivesFileName, additivesUrl, codes, classesFileName, classesUrl)
        )
    }
}
