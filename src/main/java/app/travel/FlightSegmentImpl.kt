/*
 * Holds one air leg as an immutable data class exposed through Transfer, where departure and
 * arrival serve as origin and destination and transportType is always AIRPLANE. The visa, night
 * and carrier-transfer flags and the transit stops exist only on the concrete type.
 */
package app.travel

import org.joda.time.DateTime
import rail.routing.Fare
import rail.routing.Identifier
import rail.routing.Label
import rail.routing.LocationCode
import rail.routing.Transfer
import rail.routing.TransportType

/**
 * Equality and hashCode cover all fourteen constructor fields, and transitStops is compared by its
 * list contents.
 */
data class FlightSegmentImpl(
    override val uid: Label,
    override val carrier: Fare,
    val number: Identifier,
    override val transportNumber: String,
    val departure: LocationCode,
    override val departureTime: DateTime,
    val arrival: LocationCode,
    override val arrivalTime: DateTime,
    val travelTime: Int,
    val isCarrierTransfer: Boolean,
    val transferDuration: Int,
    val isNightTransfer: Boolean,
    val hasTransitVisa: Boolean,
    val transitStops: List<LocationCode>
) : Transfer {
    override val origin: LocationCode
        get() = departure
    override val destination: LocationCode
        get() = arrival
    override val stopCount: Int
        get() = travelTime
    override val transportType: TransportType
        get() = TransportType.AIRPLANE
    override val seatCount: Int
        get() = transferDuration
}
