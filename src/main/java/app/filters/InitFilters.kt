/*
 * Filter action carrying two flags, compared by value as a data class.
 */
package app.filters

data class InitFilters(
    val isBaggageFilterEnabled: Boolean,
    val isDirectEnabled: Boolean
) : FilterAction
