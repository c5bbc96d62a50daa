/*
 * Builds the analytics parameters for a successful order page load: the order and payment
 * analytics fields first, then the state, the actual-order flag and the change type.
 */
package app.analytics.events3

import analytics.mapping.toAnalyticsMap
import analytics.mapping.toAnalyticsModel
import app.params.ReturnParams
import app.payment2.PaymentDetails
import orderchanges.OrderChangeType
import orderchanges.OrderChanges
import ru.zenvinex.api.booking.model.BaseTicketResponse

internal class OrderPageLoadEvent(
    orderStatus: String,
    isActualOrder: Boolean,
    response: BaseTicketResponse,
    paymentDetails: PaymentDetails?,
    orderChanges: OrderChanges?,
) : ReturnParams() {

    override val label: String get() = "orders.order.page_load.success"

    /**
     * There is no else branch, so every OrderChangeType value must be mapped here or the code
     * won't compile; for example, ACKNOWLEDGE gives accept.
     */
    private fun getChangeTypeName(orderChanges: OrderChanges) = when (orderChanges.changeType) {
        OrderChangeType.CONFIRM -> "accept_or_request"
        OrderChangeType.ACKNOWLEDGE -> "accept"
        OrderChangeType.CONTACT_SUPPORT -> "request"
        OrderChangeType.EMPTY -> "empty"
    }

    init {
        addAllParams(response.toAnalyticsModel(paymentDetails).toAnalyticsMap())
        put("state", orderStatus)
        put("is_actual_order", isActualOrder)
        // When there are no order changes, the value put is null instead of a name.
        put("type_of_change", orderChanges?.let(::getChangeTypeName))
    }
}
