package analytics.booking

import booking.analytics.BookingAnalyticsBase
import ru.zenvinex.booking.domain.BookingException

/**
 * Analytics event triggered when pre-booking fails.
 */
internal class PreBookingErrorEvent(
    error: BookingException,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.error"

    /**
     * Only the error fields are added, with no itinerary or booking context.
     */
    init {
        addErrorFields(error)
    }
}
