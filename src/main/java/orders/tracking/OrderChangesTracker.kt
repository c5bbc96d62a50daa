package orders.tracking

import orderchanges.OrderChanges
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.ScheduleChange

/**
 * Tracks that an order was shown with its changes (status, schedule) since the user last saw it.
 */
interface OrderChangesTracker {

    fun onOrderChanged(
        response: BaseTicketResponse,
        accountId: String,
        orderChanges: OrderChanges,
        scheduleChange: List<ScheduleChange>
    )
}
