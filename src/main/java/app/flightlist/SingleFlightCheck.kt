package app.flightlist

import app.search.model.SearchVariant

/**
 * Tells the itinerary whether a variant is one flight: one trip of one segment, whose flight
 * items then open expanded.
 */
object SingleFlightCheck {

    fun isSingleFlight(variant: SearchVariant): Boolean =
        variant.trips.size == 1 && variant.trips.first().segments.size == 1
}
