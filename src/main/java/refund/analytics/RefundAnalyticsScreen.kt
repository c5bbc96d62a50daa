/*
 * Maps each refund-flow step to the string sent to analytics as its screen name. ORDER_DETAILS
 * supplies the default source in RefundAnalyticsUserParams.
 */
package refund.analytics

enum class RefundAnalyticsScreen(val analyticsName: String) {
    CATEGORY("voluntary_or_compelled"),
    TICKETS("full_or_partial"),
    NO_CHANGES_FOUND_WITH_VOLUNTARY("compelled_rejected_voluntary_allowed"),
    NO_CHANGES_FOUND_SUPPORT("compelled_rejected_support_request"),
    CONDITIONS("refund_conditions"),
    CANCEL_SEATS("cancellation_confirmation"),
    ORDER_DETAILS("order_details")
}
