package rail.routing

import org.joda.time.DateTime

/**
 * Этап маршрута, например поезд или самолет.
 */
sealed interface Leg {
    /**
     * Leg is sealed, so a when over Leg can be exhaustive.
     */
    val origin: LocationCode
    val stopCount: Int
    val destination: LocationCode
    val departureTime: DateTime
    val arrivalTime: DateTime
    val seatCount: Int
}
