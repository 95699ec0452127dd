/*
 * Turns a product's additive codes into Additive entries by reading two taxonomy files through
 * JsonFileReader: one for additives, one for additive classes. Each holder's repository supplies
 * the local File for a name and URL, and the classes holder's context gives the device language
 * used to pick translated names. All the work runs on Dispatchers.IO, and every call reads both
 * files again.
 */
package app.scan2

import androidx.core.os.ConfigurationCompat
import app.additives.Additive
import app.additives.AdditiveCategory
import app.additives.OverexposureRisk
import app.velrivex.JsonFileReader
import com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse.AdditiveClassResponse
import com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse.AdditiveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the additives of a food product from the additives and additive classes taxonomies,
 * named in the device language.
 */
class AdditivesLoader(
    private val additivesHolder: ShortcutRepositoryHolder,
    private val classesHolder: ScanContextHolder
) {
    /**
     * One Additive per code that the taxonomy knows, in the order of [codes]. Codes missing from
     * the taxonomy (or a taxonomy that cannot be had) show as their bare code, upper case.
     */
    suspend fun loadAdditives(
        additivesFileName: String,
        additivesUrl: String,
        codes: List<String>,
        classesFileName: String,
        classesUrl: String
    ): List<Additive> = withContext(Dispatchers.IO) {
        // Only the language of the first configured locale is used: a device set to fr-CA gives
        // "fr". With no locale, "en" is used.
        val language = ConfigurationCompat.getLocales(classesHolder.context.resources.configuration)[0]?.language ?: "en"
        val additives = JsonFileReader(additivesHolder.repository.getFile(additivesFileName, additivesUrl))
        val classes = JsonFileReader(classesHolder.repository.getFile(classesFileName, classesUrl))
        codes.map { code ->
            val additive = additives.get(AdditiveResponse::class, code)
            // An unknown code keeps what follows its first colon, upper-cased: "en:e330" becomes
            // "E330". A code without a colon is upper-cased whole.
            val name = additive?.name?.toLanguage(language) ?: code.substringAfter(':').uppercase()
            // Class ids are always read from the English entry, whatever the device language, as a
            // comma-separated list. Blanks are dropped, so "en:acid, ,en:preservative" gives two
            // categories.
            val categories = additive?.additivesClasses?.get("en")
                ?.split(',')
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?.map { classId ->
                    val additiveClass = classes.get(AdditiveClassResponse::class, classId)
                    // A class missing from its taxonomy is named by its id after the colon,
                    // without upper-casing ("en:acid" gives "acid"), and gets a null description.
                    AdditiveCategory(
                        additiveClass?.name?.toLanguage(language) ?: classId.substringAfter(':'),
                        additiveClass?.description?.toLanguage(language)
                    )
                }
                .orEmpty()
            // The risk is also read from the English entry; an additive missing from the taxonomy
            // passes null to fromTaxonomyValue.
            Additive(code, name, OverexposureRisk.fromTaxonomyValue(additive?.overexposureRisk?.get("en")), categories)
        }
    }
}
