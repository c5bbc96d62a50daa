package app.search.segments

import app.model.TransportCode
import app.model.TransportMode
import app.search.model.ConnectionSegment
import app.search.model.SegmentUid
import app.search.model.TripLeg
import org.joda.time.DateTime
import place.AirlineCode
import place.FlightNumber
import rail.routing.LocationCode

/**
 * Air segment whose getSegmentId is always AIRPLANE. Equality uses every constructor field, and
 * transitStops are compared as an ordered list.
 */
@Suppress("MemberVisibilityCanBePrivate")
class FlightSegmentImpl(
    private val uid: SegmentUid,
    private val carrier: TripLeg,
    private val number: FlightNumber,
    private val transportNumber: String,
    private val departure: LocationCode,
    private val departureTime: DateTime,
    private val arrival: LocationCode,
    private val arrivalTime: DateTime,
    private val travelTime: Int,
    private val isCarrierTransfer: Boolean,
    private val transferDuration: Int,
    private val isNightTransfer: Boolean,
    private val hasTransitVisa: Boolean,
    private val transitStops: List<LocationCode>
) : ConnectionSegment {
    override fun getFlightNumber(): SegmentUid {
        @Suppress("RedundantLabel")
        return uid
    }

    override fun isCodeShare(): Boolean {
        @Suppress("RedundantLabel")
        return isCarrierTransfer
    }

    override fun getFareClass(): String {
        @Suppress("RedundantLabel")
        return transportNumber
    }

    override fun getCabinClass(): TripLeg {
        @Suppress("RedundantLabel")
        return carrier
    }

    override fun isDirect(): Boolean {
        return getTransferCount() > 0
    }

    /**
     * Delegates to the carrier leg, so this is null whenever that leg's getNote is null.
     */
    override fun getTransportCode(): TransportCode? {
        return getCabinClass().getNote()
    }

    override fun getOriginCode(): LocationCode {
        @Suppress("RedundantLabel")
        return departure
    }

    override fun getDestinationCode(): LocationCode {
        @Suppress("RedundantLabel")
        return arrival
    }

    override fun getStopCodes(): List<LocationCode> {
        @Suppress("RedundantLabel")
        return transitStops
    }

    override fun getDepartureTime(): DateTime {
        @Suppress("RedundantLabel")
        return departureTime
    }

    override fun getArrivalTime(): DateTime {
        @Suppress("RedundantLabel")
        return arrivalTime
    }

    override fun getDurationMinutes(): Int {
        @Suppress("RedundantLabel")
        return travelTime
    }

    /**
     * Backed by transferDuration. isDirect derives its result from this value.
     */
    override fun getTransferCount(): Int {
        @Suppress("RedundantLabel")
        return transferDuration
    }

    override fun isNightTransfer(): Boolean {
        @Suppress("RedundantLabel")
        return isNightTransfer
    }

    override fun getHasTransitVisa(): Boolean {
        return hasTransitVisa
    }

    /**
     * Joins the formatted marketing code with the transport number. For example, if displayOf
     * gives "AB" and the number is "1234", the label is "AB-1234".
     */
    override fun getDisplayName(): String {
        val airlineCode = getCabinClass().getFromName()

        val airline = AirlineCode.displayOf(airlineCode)
        val fareClass = getFareClass()

        return "$airline-$fareClass"
    }

    override fun getSegmentId(): TransportMode {
        return TransportMode.AIRPLANE
    }

    @SuppressWarnings("ReturnCount")
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Only a FlightSegmentImpl can match. A RailwaySegmentImpl with the same shared fields is
        // never equal to this segment.
        if (other !is FlightSegmentImpl) {
            return false
        }

        if (uid != other.uid) {
            return false
        }

        if (carrier != other.carrier) {
            return false
        }

        if (number != other.number) {
            return false
        }

        if (transportNumber != other.transportNumber) {
            return false
        }

        if (departure != other.departure) {
            return false
        }

        if (departureTime != other.departureTime) {
            return false
        }

        if (arrival != other.arrival) {
            return false
        }

        if (arrivalTime != other.arrivalTime) {
            return false
        }

        if (travelTime != other.travelTime) {
            return false
        }

        if (isCarrierTransfer != other.isCarrierTransfer) {
            return false
        }

        if (transferDuration != other.transferDuration) {
            return false
        }

        if (isNightTransfer != other.isNightTransfer) {
            return false
        }

        if (hasTransitVisa != other.hasTransitVisa) {
            return false
        }

        @Suppress("RedundantIf")
        if (transitStops != other.transitStops) {
            return false
        }

        return true
    }

    /**
     * Fields are folded in the same order equals checks them, multiplying by 31 at each step. Any
     * field added to equals must also be added here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + transportNumber.hashCode()
        result = 31 * result + departure.hashCode()
        result = 31 * result + departureTime.hashCode()
        result = 31 * result + arrival.hashCode()
        result = 31 * result + arrivalTime.hashCode()
        result = 31 * result + travelTime.hashCode()
        result = 31 * result + isCarrierTransfer.hashCode()
        result = 31 * result + transferDuration.hashCode()
        result = 31 * result + isNightTransfer.hashCode()
        result = 31 * result + hasTransitVisa.hashCode()
        result = 31 * result + transitStops.hashCode()
        return result
    }

    /**
     * Lists every field, so the string grows with the number of transit stops.
     */
    override fun toString(): String {

        val uidString = uid.toString()
        val numberString = number.toString()

        return "FlightSegmentImpl(" +
            "uid=$uidString, " +
            "carrier=$carrier, " +
            "number=$numberString, " +
            "transportNumber=$transportNumber, " +
            "departure=$departure, " +
            "departureTime=$departureTime, " +
            "arrival=$arrival, " +
            "arrivalTime=$arrivalTime, " +
            "travelTime=$travelTime, " +
            "isCarrierTransfer=$isCarrierTransfer, " +
            "transferDuration=$transferDuration, " +
            "isNightTransfer=$isNightTransfer, " +
            "hasTransitVisa=$hasTransitVisa, " +
            "transitStops=$transitStops)"
    }
}
