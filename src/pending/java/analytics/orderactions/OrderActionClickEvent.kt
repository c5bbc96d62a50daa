package analytics.orderactions

import analytics4.PaymentAnalytics
import analytics4.TripAnalytics
import analytics4.UserAnalytics
import app.params.ReturnParams
import app.payment2.PaymentDetails
import refund.analytics.RefundAnalyticsUserParams
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * Params are filled during construction. Unlike the other order-action events, this one uses
 * refund user params via putUserParams.
 */
class OrderActionClickEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    userParams: RefundAnalyticsUserParams
) : ReturnParams() {

  init {
    TripAnalytics.putOrderRouteParams(this, order)
    PaymentAnalytics.putPaymentTotals(this, order, paymentDetails)
    UserAnalytics.putUserParams(this, order, userParams)
  }

  /**
   * This label is the event name that gets sent, so changing it renames the tracked event.
   */
  override val label: String get() {
    return "order_other_actions.click"
  }
}
