package pricing

/**
 * The total of a railway segment's sheet: its formatted [text], or loading (no text yet) while the
 * segment's services are loading.
 */
data class PriceState(
    val text: String?,
    val isLoading: Boolean,
)
