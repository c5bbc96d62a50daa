/*
 * Analytics event for leaving seat selection. It builds one toSeatMap entry for each passenger on
 * each segment, using the selectedSeats passed in rather than each segment's own. It then adds the
 * itinerary, booking and order total fields.
 */
package seatselection3

import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import app.booking.state.Booking
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2 as Product
import app.sun.SunPercentage
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState

class SeatSelectionCloseEvent(
    itinerary: Itinerary,
    booking: Booking,
    sunPercentageMap: Map<FlightSegment, SunPercentage?>,
    segmentsInfo: List<SegmentSeatsState>,
    selectedSeats: Map<PickingTarget, Product>,
    orderTotal: Price?,
) : BookingAnalyticsBase() {
    override val name = "booking.step1.seat_selection.close"

    init {
        // Skipping counts as available only when no segment includes free seats, and an empty
        // segment list gives true.
        val skippingAvailable = segmentsInfo.none { it.segment.isFreeSeatsIncluded }
        val seatList = segmentsInfo.flatMap { segmentInfo ->
            segmentInfo.passengers.map { passenger ->
                toSeatMap(
                    segmentInfo = segmentInfo,
                    sunPercentageMap = sunPercentageMap,
                    itinerary = itinerary,
                    passenger = passenger,
                    selectedSeats = selectedSeats,
                )
            }
        }
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        // Entries follow segment order, then passenger order within each segment.
        putParameter("seats", ArrayList<Map<String, Any?>>(seatList))
        putParameter("is_skipping_available", skippingAvailable)
    }
}
