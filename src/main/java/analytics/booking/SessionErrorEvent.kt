package analytics.booking

import booking.analytics.BookingAnalyticsBase

/**
 * Analytics event triggered when the access token is rejected on step 1.
 */
internal class SessionErrorEvent(
    message: String?,
    cityName: String,
    countryName: String,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "session.error"

    /**
     * No itinerary or booking fields are added. The status is fixed and the message may be null.
     */
    init {
        putParameter("error_status", "invalid_access_token")
        putParameter("error_message", message)
        putParameter("source", "step1")
        putParameter("city", cityName)
        putParameter("country", countryName)
    }
}
