/*
 * Holds one rail leg with the same fields as the air segment, plus an electronic-registration flag
 * and optional initial and final stations, exposed through the FlightSegment interface. Origin and
 * destination come from departure and arrival, and transportType always reports TRAIN, so code
 * that branches on that value rather than on the interface treats these segments as rail.
 */
package app.travel

import org.joda.time.DateTime
import rail.routing.Fare
import rail.routing.FlightSegment
import rail.routing.Identifier
import rail.routing.Label
import rail.routing.LocationCode
import rail.routing.TransportType

data class RailwaySegmentImpl(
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
    val transitStops: List<LocationCode>,
    val hasElectronicRegistration: Boolean,
    val initialStation: LocationCode?,
    val finalStation: LocationCode?,
) : FlightSegment {
    override val origin: LocationCode
        get() = departure
    override val destination: LocationCode
        get() = arrival
    override val stopCount: Int
        get() = travelTime
    override val transportType: TransportType
        get() = TransportType.TRAIN
    override val seatCount: Int
        get() = transferDuration
}
