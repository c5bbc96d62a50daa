package errors

/**
 * Errors of the seat picker that analytics reports.
 */
enum class AnalyticsError(val analyticsName: String) {
    SEATS_BOOKING_ERROR("seats_booking_error"),
}
