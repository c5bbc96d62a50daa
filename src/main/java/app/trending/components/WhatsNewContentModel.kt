package app.trending.components

/**
 * One novelty of a version as the static texts describe it: its title, text and picture's address.
 */
data class WhatsNewContent(
    val title: String,
    val description: String,
    val imageUrl: String?,
)
