package itinerary2

import place.AirlineCode

/**
 * The airlines that sell or operate the itinerary's segments.
 */
fun Itinerary.getCarriers(): Set<AirlineCode> =
    segments.flatMapTo(linkedSetOf()) { listOf(it.carrierInfo.marketingCarrier, it.carrierInfo.operatingCarrier) }
