/*
 * Resolves allergen ids to display titles from an allergens taxonomy file obtained by name and URL
 * through the allergens source, then emits the list once. Each id is looked up in the file. An id
 * with no entry or no localized name falls back to the id without its "fr:" prefix. Blank titles
 * are dropped and kept titles are trimmed.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.velrivex.JsonFileReader
import com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse.AllergenResponse
import app.model.Allergen

class AllergensLoader(
    private val service: DaoBundle,
    private val ids: List<String>
) {
    private val url = "https://world.openfoodfacts.org/data/taxonomies/allergens.json"
    private val fileName = "allergens.json"


    suspend fun invoke(collector: LiveDataScope<Any?>) {
        val file = service.allergensSource.repository.getFile(fileName, url)
        // When the file does not exist, an empty list is emitted rather than an error.
        val result = if (file.exists()) {
            val result = mutableListOf<Allergen>()

            val reader = JsonFileReader(file)

            ids.forEach { id: String ->
                val allergen = reader.get(AllergenResponse::class, id)

                // Without a localized name the id minus its "fr:" prefix is shown
                val name: String = when (allergen) {
                    null -> id.removePrefix("fr:")

                    else -> when (val string = allergen.name?.toLocaleLanguage()) {
                        null -> id.removePrefix("fr:")

                        else -> string
                    }
                }

                // For example, id "fr:" with no entry reduces to "", so it is skipped and never
                // added.
                if (name.isBlank()) {
                    return@forEach
                }

                result.add(
                    element = Allergen(
                        id = id, title = name.trim()
                    )
                )
            }

            result
        } else emptyList()

        collector.emit(result)
    }
}
