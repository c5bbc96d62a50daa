package app.search.model

/**
 * Combines price and count with trip details and the offer's variant groups.
 */
interface FareOffer : Fare, TripDetails {

    val fareDetails: List<SearchVariantGroup>

    /** The variant groups ([fareDetails]), under the name the results' train filter reads. */
    val items: List<SearchVariantGroup> get() = fareDetails
}
