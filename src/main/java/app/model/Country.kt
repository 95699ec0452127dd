package app.model

/**
 * A country a food product is sold in or comes from: its taxonomy id ("en:france") and its
 * display name. Not the country of origin of a barcode (app.entity.Country).
 */
data class Country(
    val id: String,
    val title: String
)
