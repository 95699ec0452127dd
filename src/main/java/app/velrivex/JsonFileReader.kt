/*
 * Parses a taxonomy file into memory once, at construction, and answers key lookups against that
 * tree with Gson.
 */
package app.velrivex

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.reflect.KClass

/**
 * Reads a JSON file whose top level is an object (a taxonomy keyed by ids) once, and gives the
 * value under a key as an instance of a class. An unreadable file reads as empty.
 */
class JsonFileReader(file: File) {
    private val gson = Gson()
    private val root: JsonObject? = try {
        // A file that parses but whose top level is not an object, such as an array, also leaves
        // root null, so every get returns null.
        file.reader().use { JsonParser.parseReader(it) }.takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    /**
     * The value under [key] read as [type], or null when the key is absent, null, or of another
     * shape.
     */
    fun <T : Any> get(type: KClass<T>, key: String): T? {
        val element = root?.get(key) ?: return null
        if (element.isJsonNull) {
            return null
        }
        // Each lookup converts only the requested entry, so a malformed entry reads as null
        // without affecting the others.
        return try {
            gson.fromJson(element, type.java)
        } catch (e: Exception) {
            null
        }
    }
}
