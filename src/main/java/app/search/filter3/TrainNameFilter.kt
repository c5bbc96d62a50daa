package app.search.filter3

import app.model.TransportCode

/**
 * Filter by train name, held as a set of transport codes.
 */
data class TrainNameFilter(
    val selectedCodes: Set<TransportCode>,
) : VariantFilter {
    /** [selectedCodes], under the name the filter readers use. */
    val value: Set<TransportCode> get() = selectedCodes
}
