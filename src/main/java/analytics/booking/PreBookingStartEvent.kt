package analytics.booking

import booking.analytics.BookingAnalyticsBase

/**
 * Analytics event triggered when pre-booking begins.
 */
internal class PreBookingStartEvent : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.start"
}
