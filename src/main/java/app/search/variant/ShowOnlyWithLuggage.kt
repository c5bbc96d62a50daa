/*
 * A FilterItem that carries a single baggage-included flag.
 */
package app.search.variant

data class ShowOnlyWithLuggage(
    val isBaggageIncluded: Boolean,
) : FilterItem
