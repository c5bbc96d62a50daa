/*
 * Implements OrderChangesTracker with a single callback. It packs the ticket response, account id,
 * order changes and schedule change list into one event sent through logEvent.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.booking.changes.OrderChangesActionEvent
import orderchanges.OrderChanges
import orders.tracking.OrderChangesTracker
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.ScheduleChange

class OrderChangeAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    OrderChangesTracker {

    override fun onOrderChanged(
        response: BaseTicketResponse,
        accountId: String,
        orderChanges: OrderChanges,
        scheduleChange: List<ScheduleChange>
    ) {
        // The schedule change list goes in as given, so an empty list is still logged rather than
        // skipped.
        logEvent(
            OrderChangesActionEvent(
                orderChanges = orderChanges,
                response = response,
                accountId = accountId,
                scheduleChange = scheduleChange
            )
        )
    }
}
