package geoanalytics

import booking.analytics.BookingAnalyticsBase

/**
 * Payment was refused for the user's region: the error message with the country and region the
 * user is in.
 */
internal class PaymentGeoErrorEvent(
    errorMessage: String?,
    country: String,
    region: String,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.geo_error"

    init {
        putParameter("error_message", errorMessage)
        putParameter("country", country)
        putParameter("region", region)
    }
}
