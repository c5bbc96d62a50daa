/*
 * Builds the parameter set for an order-actions click event. At construction it adds the order's
 * route, the payment totals taken from the order and payment details, and the user parameters, and
 * it labels the event order_other_actions.click.
 */
package analytics.orderactions

import analytics4.putPaymentTotals
import analytics4.putOrderRouteParams
import analytics4.putUserParams
import app.params.ReturnParams
import app.payment2.PaymentDetails
import refund.analytics.RefundAnalyticsUserParams
import ru.zenvinex.api.booking.model.BaseTicketResponse

class OrderActionClickEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    userParams: RefundAnalyticsUserParams
) : ReturnParams() {

  init {
    putOrderRouteParams(order)
    putPaymentTotals(order, paymentDetails)
    putUserParams(order, userParams)
  }

  override val label: String get() {
    return "order_other_actions.click"
  }
}
