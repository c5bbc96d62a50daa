package rail.routing

/**
 * A segment on a flight; its implementations stand in the app's travel package.
 */
interface FlightSegment : Segment
