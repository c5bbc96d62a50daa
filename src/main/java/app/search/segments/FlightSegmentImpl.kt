/*
 * Describes one flight leg of a connection as a ConnectionSegment: it keeps identifiers,
 * endpoints, times, transfer flags and stops given at construction and serves them through the
 * interface's properties, several under different names. Carrier-derived values (transportCode,
 * displayName) are read through the TripLeg held in carrier, so they depend on that object's
 * fromName and note. Equality, hashing and toString cover every constructor value, including
 * number, which no property exposes.
 */
package app.search.segments

import app.model.TransportCode
import app.model.TransportMode
import app.search.model.ConnectionSegment
import app.search.model.SegmentUid
import app.search.model.TripLeg
import org.joda.time.DateTime
import place.AirlineCode
import place.FlightNumbers as FlightNumber
import rail.routing.LocationCode

@Suppress("MemberVisibilityCanBePrivate")
class FlightSegmentImpl(
    private val uid: SegmentUid,
    private val carrier: TripLeg,
    private val number: FlightNumber,
    private val transportNumber: String,
    private val departure: LocationCode,
    override val departureTime: DateTime,
    private val arrival: LocationCode,
    override val arrivalTime: DateTime,
    private val travelTime: Int,
    private val isCarrierTransfer: Boolean,
    private val transferDuration: Int,
    override val isNightTransfer: Boolean,
    override val hasTransitVisa: Boolean,
    private val transitStops: List<LocationCode>
) : ConnectionSegment {
    /**
     * Returns the uid's text, not number; number feeds only equality, hashing and toString.
     */
    override val flightNumber: String get() {
        @Suppress("RedundantLabel")
        return uid.value
    }

    override val isCodeShare: Boolean get() {
        @Suppress("RedundantLabel")
        return isCarrierTransfer
    }

    override val fareClass: String get() {
        @Suppress("RedundantLabel")
        return transportNumber
    }

    /**
     * Hands back the carrier TripLeg, not a class code; transportCode and displayName both read
     * through it.
     */
    override val cabinClass: TripLeg get() {
        @Suppress("RedundantLabel")
        return carrier
    }

    override val isDirect: Boolean get() {
        return transferCount > 0
    }

    /**
     * With a CarrierImpl carrier this is its equipment code, or null when none was set.
     */
    override val transportCode: String? get() {
        return cabinClass.note
    }

    override val originCode: LocationCode get() {
        @Suppress("RedundantLabel")
        return departure
    }

    override val destinationCode: LocationCode get() {
        @Suppress("RedundantLabel")
        return arrival
    }

    override val stopCodes: List<LocationCode> get() {
        @Suppress("RedundantLabel")
        return transitStops
    }



    override val durationMinutes: Int get() {
        @Suppress("RedundantLabel")
        return travelTime
    }

    override val transferCount: Int get() {
        @Suppress("RedundantLabel")
        return transferDuration
    }



    /**
     * Joins the carrier's fromName, after AirlineCode.displayOf, to transportNumber with a hyphen;
     * with a CarrierImpl carrier fromName is the marketing code, so if displayOf yields "AB" and
     * transportNumber is "1234" the result is "AB-1234".
     */
    override val displayName: String get() {
        val airlineCode = cabinClass.fromName

        val airline = AirlineCode.displayOf(airlineCode)
        val fareClass = this.fareClass

        return "$airline-$fareClass"
    }

    /**
     * Fixed to AIRPLANE whatever the stored values are.
     */
    override val segmentId: TransportMode get() {
        return TransportMode.AIRPLANE
    }

    /**
     * Compares every constructor value, so segments that differ only in number or in the order of
     * transitStops are unequal; carrier is compared through its own equals, which for a
     * CarrierImpl goes field by field.
     */
    @SuppressWarnings("ReturnCount")
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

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
     * Folds the same fourteen values in the same order as equals with the 31 multiplier; Int
     * arithmetic wraps on overflow, which still leaves a usable hash, and each Boolean adds a
     * fixed value per state.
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
     * Lists every constructor value in declaration order; carrier and transitStops print through
     * their own toString.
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
