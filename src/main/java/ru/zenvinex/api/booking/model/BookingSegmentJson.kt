package ru.zenvinex.api.booking.model

import app.avia.model.FlightKey
import app.locale2.DateUtils
import java.io.Serializable
import java.util.Date
import place.AirlineCode
import place.FlightNumbers

/**
 * One segment (a flight or a train) of a booking's itinerary. Dates are ISO 8601 with the local
 * offset of the place ("2025-07-01T10:30:00+03:00"); [flightTime] is in minutes; [recordIndex]
 * names the booking record (ticket) and [tripIndex] the direction the segment belongs to.
 */
data class BookingSegmentJson(
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val departureDate: String,
    val arrivalDate: String,
    val flightTime: Double,
    val carrierCode: String?,
    val flightNumber: String?,
    @com.google.gson.annotations.SerializedName("vehicle")
    val vehicleJson: VehicleJson,
    val recordIndex: Int,
    val tripIndex: Int,
    /** The airline that operates the segment, when it is not the carrier that sells it. */
    val airlineCode: String? = null,
) : Serializable {

    val departureDateTime: Date?
        get() = DateUtils.parseOrNull(departureDate, DATE_FORMAT)

    val arrivalDateTime: Date?
        get() = DateUtils.parseOrNull(arrivalDate, DATE_FORMAT)

    /**
     * Carrier and number of the flight; throws when the segment has neither.
     */
    val flightDesignator: FlightKey
        get() = FlightKey(AirlineCode(checkNotNull(carrierCode)), FlightNumbers(checkNotNull(flightNumber)))

    private companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}
