package rail.routing

/**
 * Sealed, so a when over FlightSegment needs no else branch.
 */
sealed interface FlightSegment : Segment
