/*
 * Groups the chosen baggage offers with the route's departure and arrival location codes.
 */
package app.analytics.baggage

import cyrovia.BaggageOffer
import rail.routing.LocationCode

data class SubmitBaggageAnalyticsParam(
    val selectedBaggageProducts: Collection<BaggageOffer>,
    val departureCode: LocationCode,
    val arrivalCode: LocationCode
)
