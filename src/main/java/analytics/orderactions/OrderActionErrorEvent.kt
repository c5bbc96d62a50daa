/*
 * Builds the parameter set for an order-actions error event. At construction it adds the route,
 * payment totals and owner parameters through the analytics helpers, then the thrown error, then
 * the reason and service amount read from the user parameters.
 */
package analytics.orderactions

import analytics4.ErrorAnalytics
import analytics4.PaymentAnalytics
import analytics4.TripAnalytics
import analytics4.UserAnalytics
import app.params.ReturnParams
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse
import support.form.VelveZoParams

/**
 * order and paymentDetails may be null and are passed to the helpers as they are; error and
 * userParams are required because both are read directly.
 */
class OrderActionErrorEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    error: Throwable,
    userParams: VelveZoParams
) : ReturnParams() {

  init {
    TripAnalytics.putOrderRouteParams(this, order)
    PaymentAnalytics.putPaymentTotals(this, order, paymentDetails)
    UserAnalytics.putOwnerParams(this, order, userParams)
    ErrorAnalytics.putError(this, error)
    put("reason", userParams.reason)
    put("service_amount", userParams.serviceAmount)
  }

  override val label: String get() {
    return "order_other_actions.error"
  }
}
