/*
 * Analytics event for an accepted seat submission. It adds one toSeatMap entry per passenger per
 * segment, using each segment's own selections and no error code, plus the itinerary, booking,
 * order total and skipping fields.
 */
package seatselection3

import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import app.booking.state.Booking
import app.journey.FlightSegment
import app.sun.SunPercentage
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState

class SeatSubmitValidEvent(
    itinerary: Itinerary,
    booking: Booking,
    sunPercentageMap: Map<FlightSegment, SunPercentage?>,
    segmentsInfo: List<SegmentSeatsState>,
    orderTotal: Price?,
) : BookingAnalyticsBase() {
    override val name = "booking.step1.seat_selection.submit.valid"

    init {
        // Skipping is available only when no segment includes free seats, and an empty list gives
        // true.
        val skippingAvailable = segmentsInfo.none { it.segment.isFreeSeatsIncluded }
        // Two segments with two passengers each give four entries, listed segment by segment.
        val seatList = segmentsInfo.flatMap { segmentInfo ->
            segmentInfo.passengers.map { passenger ->
                toSeatMap(
                    segmentInfo = segmentInfo,
                    sunPercentageMap = sunPercentageMap,
                    itinerary = itinerary,
                    passenger = passenger,
                )
            }
        }
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        putParameter("seats", ArrayList<Map<String, Any?>>(seatList))
        putParameter("is_skipping_available", skippingAvailable)
    }
}
