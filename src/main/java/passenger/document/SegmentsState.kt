package passenger.document

/**
 * Which kinds of segment the route holds; the passenger forms' rules depend on them (a route of
 * train segments only is checked by the railway rules).
 */
data class SegmentsState(
    val hasRailwaySegments: Boolean,
    val hasFlightSegments: Boolean,
)
