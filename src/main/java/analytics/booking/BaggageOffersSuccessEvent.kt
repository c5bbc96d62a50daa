package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import cyrovia.ProductOffer
import itinerary2.Itinerary

/**
 * Analytics event sent when the extra baggage offers of step 1 are loaded, with how many there are.
 */
internal class BaggageOffersSuccessEvent(
    booking: Booking,
    itinerary: Itinerary,
    baggageOffer: Collection<ProductOffer>,
) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.baggage_offers.success"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        putParameter("baggage_offers_count", baggageOffer.size)
    }
}
