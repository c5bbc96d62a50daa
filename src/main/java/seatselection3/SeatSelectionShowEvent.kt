/*
 * Analytics event for opening seat selection. Its init turns every passenger of every segment into
 * an entry from buildSegment, so a segment with three passengers adds three entries built from the
 * same segment data. It then adds the itinerary, booking and order total fields, the "seats" list
 * and whether skipping is available. The entries hold only segment-level fields, with no
 * passenger, seat, cost or error data.
 */
package seatselection3

import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import app.booking.state.Booking
import app.journey.FlightSegment
import app.sun.SunPercentage
import place.AirlineCode
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState

class SeatSelectionShowEvent(
    itinerary: Itinerary,
    booking: Booking,
    sunPercentageMap: Map<FlightSegment, SunPercentage?>,
    segmentsInfo: List<SegmentSeatsState>,
    orderTotal: Price?,
) : BookingAnalyticsBase() {
    override val name = "booking.step1.seat_selection.show"

    init {
        // True only when no segment includes free seats, and true for an empty segment list.
        val skippingAvailable = segmentsInfo.none { it.segment.isFreeSeatsIncluded }
        val seatList = segmentsInfo.flatMap { segmentInfo ->
            segmentInfo.passengers.map { passenger ->
                buildSegment(
                    segmentInfo = segmentInfo,
                    sunPercentageMap = sunPercentageMap,
                    itinerary = itinerary,
                )
            }
        }
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        putParameter("seats", ArrayList<Map<String, Any?>>(seatList))
        putParameter("is_skipping_available", skippingAvailable)
    }

    companion object {

        /**
         * Produces the segment fields that toSeatMap also emits: departure and arrival codes,
         * availability, sun location and the formatted operating carrier.
         */
        private fun buildSegment(
            segmentInfo: SegmentSeatsState,
            sunPercentageMap: Map<FlightSegment, SunPercentage?>,
            itinerary: Itinerary,
        ): Map<String, Any?> {
            val flightSegment = segmentInfo.segment
            val sunPercentage = sunPercentageMap[flightSegment]
            // A segment missing from the map, or mapped to null, gives a null sun location.
            // Otherwise the values are joined with underscores, as in "30_60_10".
            val sunLocation = sunPercentage?.let { "${it.left}_${it.right}_${it.night}" }
            // INCLUDED needs both flags, OPTIONAL needs only drareVanAvailable, and any other case
            // is NOT_AVAILABLE.
            val availability = when {
                flightSegment.drareVanAvailable && flightSegment.isFreeSeatsIncluded -> SeatAvailability.INCLUDED
                flightSegment.drareVanAvailable -> SeatAvailability.OPTIONAL
                else -> SeatAvailability.NOT_AVAILABLE
            }
            // Throws NoSuchElementException when the itinerary has no segment whose index matches
            // the flight segment.
            val itinerarySegment = itinerary.segments.first { it.segmentIndex.value == flightSegment.id.segment }

            return mapOf(
                "departure_code" to flightSegment.departure.locationIata,
                "arrival_code" to flightSegment.arrival.locationIata,
                "availability" to availability.value,
                "sun_location" to sunLocation,
                "operating_carrier" to AirlineCode.format(itinerarySegment.carrierInfo.operatingCarrier),
            )
        }
    }
}
