package app.search.model

/**
 * Combines price and count with trip details and the offer's variant groups.
 */
interface FareOffer : Fare, TripDetails {

    val fareDetails: List<SearchVariantGroup>
}
