/*
 * Builds the parameter set for an order-actions submit event. At construction it adds route,
 * payment totals and owner data, then the reason and service amount, and labels the event
 * order_other_actions.submit.
 */
package analytics.orderactions

import analytics4.PaymentAnalytics
import analytics4.TripAnalytics
import analytics4.UserAnalytics
import app.params.ReturnParams
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse
import support.form.VelveZoParams

class OrderActionSubmitEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    userParams: VelveZoParams
) : ReturnParams() {

  init {
    TripAnalytics.putOrderRouteParams(this, order)
    PaymentAnalytics.putPaymentTotals(this, order, paymentDetails)
    UserAnalytics.putOwnerParams(this, order, userParams)
    // These two values are read straight from userParams, after the helper calls.
    put("reason", userParams.reason)
    put("service_amount", userParams.serviceAmount)
  }

  override val label: String get() {
    return "order_other_actions.submit"
  }
}
