package search

/**
 * The id of a found search variant, which the booking flow starts from.
 */
data class SearchVariantKey(val value: String)
