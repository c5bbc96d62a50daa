package app.util4

import app.search.model.SearchVariantGroup
import app.search.model.Segment

/**
 * Joins the segments of the group's first variant into a single key.
 */
fun SearchVariantGroup.buildSegmentKey(): String {
    return this.firstVariant
        .trips
        .flatMap { it.segments }
        .joinToString("_") { formatSegment(it) }
}

/**
 * Arrival epoch millis, cabin code and fare class joined by "-". Segments are joined by "_".
 */
private fun formatSegment(segment: Segment) =
    "${segment.arrivalTime.toDate().time}-${
        segment.cabinClass.carrierCode().code
    }-${
        segment.fareClass
    }"
