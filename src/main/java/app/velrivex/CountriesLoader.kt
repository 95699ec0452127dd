/*
 * Maps country ids to titles from the countries taxonomy file obtained through the countries
 * source and emits one list. An id that is missing from the file or has no localized name uses the
 * raw id as its title. Blank titles are omitted, kept titles are trimmed, and a missing file
 * yields an empty list.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.velrivex.JsonFileReader
import com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse.CountryResponse
import app.model.Country

class CountriesLoader(
    private val service: DaoBundle,
    private val ids: List<String>
) {
    private val url = "https://world.openfoodfacts.org/data/taxonomies/countries.json"
    private val fileName = "countries.json"


    suspend fun invoke(collector: LiveDataScope<Any?>) {
        val file = service.countriesSource.repository.getFile(fileName, url)
        val result = if (file.exists()) {
            val result = mutableListOf<Country>()

            val reader = JsonFileReader(file)

            ids.forEach { id: String ->
                val country = reader.get(CountryResponse::class, id)

                // Unlike the allergen loader, no prefix is stripped here, so an unresolved id is
                // shown as its full string.
                val name: String = when (country) {
                    null -> id

                    else -> when (val string = country.name?.toLocaleLanguage()) {
                        null -> id

                        else -> string
                    }
                }
                if (name.isNotBlank()){
                    result.add(
                        Country(
                            id = id, title = name.trim()
                        )
                    )
                }
            }

            result
        } else emptyList()

        collector.emit(result)
    }
}
