package ru.zenvinex.booking.data.network.model.itinerary

import java.util.Date

/**
 * One flight or train segment of the booking's itinerary.
 */
class ItinerarySegmentJson(
    val recordIndex: Int,
    val tripIndex: Int,
    val airlineCode: String,
    val carrierCode: String,
    val equipment: String?,
    val flightNumber: String,
    val departureDate: Date,
    val departurePortCode: String,
    val departureTerminal: String?,
    val arrivalDate: Date,
    val arrivalPortCode: String,
    val arrivalTerminal: String?,
    /** Minutes. */
    val flightTime: Int,
    val isNightTransfer: Boolean,
    val isAirportChange: Boolean,
    val transitVisa: String?,
    val cabinClass: String,
    val fareTableExists: Boolean,
    val transitSegments: List<String>?,
    /** The key of the fare chosen for this segment's record (BookingStateMapper's selected fare), if any. */
    val additionalFare: String?,
)
