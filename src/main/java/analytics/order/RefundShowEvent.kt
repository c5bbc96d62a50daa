/*
 * Refund show event that adds the screen name and the token to the base order parameters.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class RefundShowEvent(
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    screen: String?,
    token: String?
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_refund.show"

    init {
        put("screen", screen)
        put("token", token)
    }
}
