package app.search.variant

/**
 * Plain state holder, not a FilterItem, so it cannot be dispatched directly.
 */
data class QuickFilter(
    val isDirectSelected: Boolean,
    val isBaggageIncluded: Boolean,
    val isBaggageSwitchVisible: Boolean,
)
