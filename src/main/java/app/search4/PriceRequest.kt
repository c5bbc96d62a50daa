package app.search4

/**
 * A request for the low prices of a route by day: one way (OneWaySearchParams) or the return leg
 * of a round trip (RoundTripSearchParams).
 */
sealed interface PriceRequest
