package app.search.filter3

import place.AirlineCode

/**
 * A VariantFilter held by FilterOptions; AirlineFilter is the SearchFilters counterpart.
 */
data class AirlineCarriersFilter(val selectedAirlines: Set<AirlineCode>) : VariantFilter {
    /** [selectedAirlines], under the name the filter readers use. */
    val value: Set<AirlineCode> get() = selectedAirlines
}
