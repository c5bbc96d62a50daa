package dialogs

/**
 * Dialogs of the seat picker that analytics reports as shown, confirmed or dismissed.
 */
enum class AnalyticsDialog(val analyticsName: String) {
    SEATS_NOT_BOOKED("seats_not_booked"),
}
