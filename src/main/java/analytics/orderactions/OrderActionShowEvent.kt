/*
 * Builds the parameter set for an order-actions show event: route, payment totals and owner data,
 * added once at construction and labelled order_other_actions.show.
 */
package analytics.orderactions

import analytics4.PaymentAnalytics
import analytics4.TripAnalytics
import analytics4.UserAnalytics
import app.params.ReturnParams
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse
import support.form.VelveZoParams

class OrderActionShowEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    userParams: VelveZoParams
) : ReturnParams() {

  /**
   * Unlike the submit, success and error events, it adds no reason or service amount.
   */
  init {
    TripAnalytics.putOrderRouteParams(this, order)
    PaymentAnalytics.putPaymentTotals(this, order, paymentDetails)
    UserAnalytics.putOwnerParams(this, order, userParams)
  }

  override val label: String get() {
    return "order_other_actions.show"
  }
}
