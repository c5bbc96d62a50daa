/*
 * Analytics event for showing order changes. It uses the base event's parameters and adds
 * action_choice, which comes from the order change type.
 */
package app.booking.changes

import orderchanges.OrderChangeType
import orderchanges.OrderChanges
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.ScheduleChange

class OrderChangesActionEvent(
    response: BaseTicketResponse,
    orderChanges: OrderChanges,
    accountId: String,
    scheduleChange: List<ScheduleChange>,
) : BaseOrderChangesEvent(response, orderChanges, accountId, scheduleChange) {
    override val label: String
        get() = "orders.order.changes.show"

    init {
        addParam(
            "action_choice",
            when (orderChanges.type) {
                OrderChangeType.CONFIRM -> "accept_or_request"
                OrderChangeType.ACKNOWLEDGE -> "accept"
                OrderChangeType.EMPTY -> "empty"
                OrderChangeType.CONTACT_SUPPORT -> "request"
            }
        )
    }
}
