package app.search.filter3

import app.model.TransportCode

/**
 * Filter by selected train transport codes.
 */
data class TrainFilter(
    val selectedTransportCodes: Set<TransportCode>,
) : SearchFilter
