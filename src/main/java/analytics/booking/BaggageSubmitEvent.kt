/*
 * Builds the analytics event sent when baggage selection is submitted. Booking and itinerary
 * fields come from the base class helpers, then each selected baggage product becomes one map in
 * the "baggage" list parameter.
 */
package analytics.booking

import app.analytics.baggage.SubmitBaggageAnalyticsParam
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when passenger has submitted baggage selection.
 */
internal class BaggageSubmitEvent(
    itinerary: Itinerary,
    booking: Booking,
    params: SubmitBaggageAnalyticsParam,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.baggage.submit"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)

        // Indexes are sent one-based, so passenger 0 and record 2 become 1 and 3. A missing trip
        // index is sent as 0, and the segment index is always 0. Weight comes from the first bag
        // only, or 0 when there are no bags.
        val baggage = params.selectedBaggageProducts.map {
            buildMap<String, Any?> {
                put("passenger_index", it.passengerIndex + 1)
                put("ticket_index", it.recordIndex + 1)
                put("trip_index", it.tripIndex?.value?.plus(1) ?: 0)
                put("segment_index", 0)
                put("departure_iata_code", params.departureCode.code)
                put("arrival_iata_code", params.arrivalCode.code)
                put("baggage_places", it.bags.size)
                put("baggage_weight", it.bags.firstOrNull()?.weight ?: 0)
                put("total_cost", it.price.amount)
                put("cross_sale_vehicle_type", "avia")
            }
        }
        putParameter("baggage", baggage)
    }
}
