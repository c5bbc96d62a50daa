/*
 * Exchange submit event that adds the category, the voluntary-exchange flag, the desired dates and
 * the token to the base order parameters.
 */
package analytics.order

import app.locale2.DateUtils
import booking.analytics.BaseTicketAnalyticsParams
import java.util.Date
import refund.analytics.RefundAnalyticsUserParams

class ExchangeSubmitEvent(
    properties: BaseTicketAnalyticsParams,
    userParams: RefundAnalyticsUserParams,
    refundCategory: String,
    voluntaryAvailable: Boolean,
    startDate: Date?,
    endDate: Date?,
    token: String?
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_exchange.submit"

    init {
        put("type_refund_exchange", refundCategory)
        put("is_order_exchange_allowed", voluntaryAvailable)
        // Dates are formatted by DateUtils.formatIsoDate; a null date puts a null value instead of
        // a formatted string.
        put("desired_departure_date", startDate?.let { DateUtils.formatIsoDate(it) })
        put("desired_return_date", endDate?.let { DateUtils.formatIsoDate(it) })
        put("token", token)
    }
}
