/*
 * Holds the quick-filter state: direct-only, baggage-included, and whether the baggage switch is
 * visible.
 */
package app.search.variant

data class QuickFilter(
    val directSelected: Boolean,
    val baggageIncluded: Boolean,
    val baggageSwitchVisible: Boolean,
)
