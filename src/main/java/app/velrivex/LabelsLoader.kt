/*
 * Builds label entries with images for the requested ids from a labels file fetched through the
 * labels source, then emits one list. The file's "tags" array is read once, and each id is matched
 * against it by exact id.
 */
package app.velrivex

import androidx.lifecycle.LiveDataScope
import app.velrivex.JsonFileReader
import com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse.LabelResponse
import app.model.Label

class LabelsLoader(
    private val service: DaoBundle,
    private val ids: List<String>,
) {
    private val url = "https://world.openfoodfacts.org/labels.json"
    private val fileName = "labels.json"

    suspend fun invoke(collector: LiveDataScope<Any?>) {
        val file = service.labelsSource.repository.getFile(fileName, url)
        val result = if (file.exists()) {
            val result = mutableListOf<Label>()

            val reader = JsonFileReader(file)

            // A null "tags" entry becomes an empty array, so the emitted list ends up empty.
            val tags = reader.get(Array<LabelResponse>::class, "tags") ?: emptyArray()

            if (tags.isNotEmpty()) {
                // An id with no matching tag is skipped, and when several tags share an id the
                // first one wins.
                ids.forEach { id: String ->
                    tags.firstOrNull { label: LabelResponse ->
                        id == label.id
                    }?.let {
                        result.add(
                            Label(
                                id = id, image = it.image
                            )

                        )
                    }
                }
            }
            result
        } else emptyList()

        collector.emit(result)
    }
}
