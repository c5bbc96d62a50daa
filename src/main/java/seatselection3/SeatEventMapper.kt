/*
 * Builds the per-passenger, per-segment seat map that the seat selection analytics events collect
 * into their "seats" list. toSeatMap works out availability, sun location, the passenger's chosen
 * seat and its cost, and an optional error code. The private mapToString turns a SeatsBookingError
 * into its snake-case analytics string.
 */
package seatselection3

import itinerary2.Itinerary
import app.journey.FlightSegment
import app.journey.Passenger2 as Passenger
import app.journey.PickingTarget
import app.journey.Product2 as Product
import app.sun.SunPercentage
import place.AirlineCode
import ru.zenvinex.core.main.utils.toLowerEnglish
import seat.model.SeatsBookingError
import seat.model.SegmentSeatsState

fun toSeatMap(
    segmentInfo: SegmentSeatsState,
    sunPercentageMap: Map<FlightSegment, SunPercentage?>,
    itinerary: Itinerary,
    passenger: Passenger,
    selectedSeats: Map<PickingTarget, Product?> = segmentInfo.selectedSeats,
    errorType: SeatsBookingError? = null,
): Map<String, Any?> {
    val flightSegment = segmentInfo.segment
    val sunPercentage = sunPercentageMap[flightSegment]
    // Joins left, right and night with underscores, so left 30, right 60 and night 10 give
    // "30_60_10". A segment missing from the map gives null.
    val sunLocation = sunPercentage?.let { "${it.left}_${it.right}_${it.night}" }
    val availability = when {
        // INCLUDED requires drareVanAvailable as well, so isFreeSeatsIncluded alone falls through
        // to NOT_AVAILABLE.
        flightSegment.drareVanAvailable && flightSegment.isFreeSeatsIncluded -> SeatAvailability.INCLUDED
        flightSegment.drareVanAvailable -> SeatAvailability.OPTIONAL
        else -> SeatAvailability.NOT_AVAILABLE
    }
    // Looks the seat up by passenger index and segment id. With no entry, or a null product, both
    // place number and cost stay null.
    val product = selectedSeats[PickingTarget(passenger.index, flightSegment.id)]
    val placeNumber = product?.number?.label
    val placeCost = when {
        // A tariff with free seats reports 0 even when no seat is chosen. Otherwise a price of
        // 1500 on a segment with products gives 1500, while a price of 0 gives null.
        segmentInfo.isFreeSeatsIncludedInTariff -> 0L
        else -> product?.price
            ?.amount
            // Стоимость не передаётся, если у сегмента нет продуктов или цена нулевая
            ?.takeIf { segmentInfo.availableProducts.isNotEmpty() && it != 0L }
    }
    // first throws NoSuchElementException when no itinerary segment has this flight segment's
    // index.
    val itinerarySegment = itinerary.segments.first { it.segmentIndex.value == flightSegment.id.segment }

    return mapOf(
        "departure_code" to flightSegment.departure.locationIata,
        "arrival_code" to flightSegment.arrival.locationIata,
        "availability" to availability.value,
        "sun_location" to sunLocation,
        "operating_carrier" to AirlineCode.format(itinerarySegment.carrierInfo.operatingCarrier),
        "passenger_name" to passenger.fullName,
        "place_number" to placeNumber,
        "passenger_type" to passenger.type.name.toLowerEnglish(),
        "cabin_storey" to null,
        "place_cost" to placeCost,
        "error_type" to errorType?.mapToString(),
    )
}

private fun SeatsBookingError.mapToString(): String {
    return when (this) {
        SeatsBookingError.SEATS_BOOKING_ERROR -> "seats_booking_error"
        SeatsBookingError.OBLIGATORY_SEATS_NOT_CHOOSEN -> "obligatory_seats_not_choosen"
    }
}
