package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.booking.domain.BookingException

/**
 * Analytics event triggered when fare search fails during pre-booking.
 */
internal class SearchFareErrorEvent(
    itinerary: Itinerary,
    booking: Booking,
    error: BookingException,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.search_fare.error"

    /**
     * Unlike PreBookingErrorEvent, the error fields come with itinerary and booking context.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addErrorFields(error)
    }
}
