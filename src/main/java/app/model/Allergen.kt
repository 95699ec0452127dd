package app.model

/**
 * An allergen of a food product: its taxonomy id ("en:milk") and its display name.
 */
data class Allergen(
    val id: String,
    val title: String
)
