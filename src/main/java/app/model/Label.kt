package app.model

/**
 * A label of a food product (organic, fair trade, ...): its taxonomy id and the address of its
 * logo, null when the labels file has none.
 */
data class Label(
    val id: String,
    val image: String?
)
