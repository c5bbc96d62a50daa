/*
 * Base for order analytics events. Its init puts account, email and source from the user params,
 * then the order number, the rouble amount, and the flight and price property sets from the ticket
 * params. All of this runs before any subclass init.
 */
package analytics.order

import analytics.mapping.flightProperties
import analytics.mapping.priceProperties
import app.params.ReturnParams
import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

abstract class BaseOrderEvent(
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams
) : ReturnParams() {

    init {
        put("account_id", userParams.accountId)
        put("email", userParams.email)
        put("source", userParams.source)

        put("order_number", properties.orderAnalyticsParams?.orderNumber)
        put("refund_currency_to_rub", properties.paymentAnalyticsParams?.rubAmount)
        addAllParams(properties.ticketAnalyticsParams?.flightProperties)
        addAllParams(properties.paymentAnalyticsParams?.priceProperties)
    }

}
