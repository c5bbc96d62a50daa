package app.search.filter3

/**
 * A filter that a whole variant passes or fails (carriers, baggage, transfers …), as opposed to a
 * SearchFilter, which one trip of the variant passes or fails. FilterOptions holds them.
 */
sealed interface VariantFilter

typealias VariantSearchFilter = VariantFilter
