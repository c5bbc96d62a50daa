package app.flightlist

import app.search.model.SearchVariant

/**
 * Проверка на перелёт из одного рейса
 *
 * @return true если перелёт из одного рейса, иначе false
 */
fun isSingleFlight(searchVariant: SearchVariant): Boolean {
    // A single flight means exactly one trip holding exactly one segment.
    return hasSingleSegmentLeg(searchVariant)
}

private fun hasSingleSegmentLeg(searchVariant: SearchVariant): Boolean {
    val trips = searchVariant.trips

    // The size check runs first, so last() is never called on an empty list.
    return trips.size == 1 && trips.last().segments.size == 1
}
