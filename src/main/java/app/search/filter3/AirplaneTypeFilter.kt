package app.search.filter3

import app.model.TransportCode

/**
 * Selected transport codes as a set, so duplicates collapse; held by FilterOptions.airplaneType.
 */
data class AirplaneTypeFilter(val selectedCodes: Set<TransportCode>) : VariantFilter {
    /** [selectedCodes], under the name the filter readers use. */
    val value: Set<TransportCode> get() = selectedCodes
}
