package com.norrolia.barcodescanner.data.model.openFoodFactsDependenciesResponse

import java.util.Locale

/**
 * A taxonomy text in several languages, keyed by language code ("en", "fr", ...).
 */
class TranslatedText : HashMap<String, String>() {
    /**
     * The text in the device language, else the English one, else null.
     */
    fun toLocaleLanguage(): String? = toLanguage(Locale.getDefault().language)

    /**
     * The text in [language], else the English one, else null.
     */
    fun toLanguage(language: String): String? = get(language) ?: get("en")
}
