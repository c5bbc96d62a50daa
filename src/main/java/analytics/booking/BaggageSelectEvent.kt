/*
 * Reports a baggage choice on the first booking step: after the shared itinerary and booking
 * fields it copies the action and total price from the given parameter object and turns its
 * zero-based indexes into one-based values.
 */
package analytics.booking

import app.analytics.baggage.SelectBaggageAnalyticsParam
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

internal class BaggageSelectEvent(
    itinerary: Itinerary,
    booking: Booking,
    params: SelectBaggageAnalyticsParam
) : BookingAnalyticsBase() {

    override val name: String
        get() = "step1.baggage.select"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        putParameter("action", params.action.value)
        putParameter("ticket_index", params.recordIndex + 1)
        putParameter("trip_index", params.tripIndex + 1)
        putParameter("total_cost", params.totalBaggagePrice)
        // A missing passenger index becomes 0, which stays distinct from the first passenger, sent
        // as 1.
        putParameter("passenger_index", params.passengerIndex?.let { it.value + 1 } ?: 0)
        // segment_index is always 0 and cross_sale_vehicle_type always "avia"; missing baggage
        // places or weight are sent as 0 instead of null.
        putParameter("segment_index", 0)
        putParameter("baggage_places", params.baggagePlaces ?: 0)
        putParameter("baggage_weight", params.baggageWeight ?: 0)
        putParameter("cross_sale_vehicle_type", "avia")
    }
}
