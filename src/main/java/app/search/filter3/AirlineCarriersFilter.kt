package app.search.filter3

import place.AirlineCode

/**
 * A VariantFilter held by FilterOptions; AirlineFilter is the SearchFilters counterpart.
 */
data class AirlineCarriersFilter(val selectedAirlines: Set<AirlineCode>) : VariantFilter
