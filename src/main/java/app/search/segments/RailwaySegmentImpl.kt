/*
 * Describes one train leg as a TransitSegment, with the same stored values and property mapping as
 * the flight segment plus an electronic-registration flag and two optional stations. The three
 * extra values surface under the names isOvernightLayover, transitCode and layoverCityCode. Its
 * display text reads the carrier's toName where the flight segment reads fromName. Equality,
 * hashing and toString cover all seventeen constructor values.
 */
package app.search.segments

import app.model.TransportCode
import app.model.TransportMode
import app.search.model.SegmentUid
import app.search.model.TransitSegment
import app.search.model.TripLeg
import org.joda.time.DateTime
import place.FlightNumbers as FlightNumber
import rail.routing.LocationCode

class RailwaySegmentImpl(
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
    private val transitStops: List<LocationCode>,
    private val hasElectronicRegistration: Boolean,
    private val initialStation: LocationCode?,
    private val finalStation: LocationCode?
) : TransitSegment {

    /**
     * Returns the uid's text; number itself feeds only equality, hashing and toString.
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
        return transportNumber
    }

    /**
     * The carrier TripLeg, through which transportCode and displayName are read.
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



    /**
     * Returns travelTime unchanged; any Int, negative included, passes through as stored.
     */
    override val durationMinutes: Int get() {
        return travelTime
    }

    override val transferCount: Int get() {
        return transferDuration
    }



    /**
     * This and the next two getters surface the three rail-only constructor values; transitCode
     * and layoverCityCode stay null when initialStation or finalStation was not given.
     */
    override val isOvernightLayover: Boolean get() {
        return hasElectronicRegistration
    }

    override val transitCode: LocationCode? get() {
        @Suppress("RedundantLabel")
        return initialStation
    }

    override val layoverCityCode: LocationCode? get() {
        @Suppress("RedundantLabel")
        return finalStation
    }

    /**
     * With a CarrierImpl carrier toName is the operating code's value, so operating "AB" and
     * transportNumber "456" give "AB-456".
     */
    override val displayName: String get() {
        // Uses the raw operating carrier code, not its formatted form
        val carrierName = cabinClass.toName
        val trainNumber = fareClass

        return "$carrierName-$trainNumber"
    }

    /**
     * Fixed to TRAIN for every instance.
     */
    override val segmentId: TransportMode get() {
        return TransportMode.TRAIN
    }

    /**
     * Same field-by-field checks as the flight segment, then the three rail values; nullable
     * stations match when both are null.
     */
    @SuppressWarnings("ComplexMethod")
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is RailwaySegmentImpl) {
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

        if (transitStops != other.transitStops) {
            return false
        }

        if (hasElectronicRegistration != other.hasElectronicRegistration) {
            return false
        }

        if (initialStation != other.initialStation) {
            return false
        }

        if (finalStation != other.finalStation) {
            return false
        }

        return true
    }

    /**
     * Extends the flight segment's fourteen-step hash with the three rail values; a null station
     * adds 0, so a null and a station hashing to 0 mix in alike, which equals still tells apart.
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
        result = 31 * result + hasElectronicRegistration.hashCode()
        result = 31 * result + (initialStation?.hashCode() ?: 0)
        result = 31 * result + (finalStation?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all seventeen values in declaration order; null stations appear as the text null.
     */
    override fun toString(): String {

        val uidString = uid.toString()
        val numberString = number.toString()

        return "RailwaySegmentImpl(" +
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
            "transitStops=$transitStops, " +
            "hasElectronicRegistration=$hasElectronicRegistration, " +
            "initialStation=$initialStation, " +
            "finalStation=$finalStation)"
    }
}
