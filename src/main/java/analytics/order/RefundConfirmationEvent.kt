/*
 * Refund confirmation event that adds whether seat cancellation was confirmed, and the token, to
 * the base order parameters.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class RefundConfirmationEvent(
    cancelSeats: Boolean,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    token: String?
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_refund.confirmation"

    init {
        put("is_cancellation_confirmed", cancelSeats)
        put("token", token)
    }
}
