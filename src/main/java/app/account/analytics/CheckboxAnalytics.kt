/*
 * Reports passenger checkbox actions as notebook analytics events, one event per
 * PassengerAccountListener callback. Each callback copies its arguments into an event and sends it
 * through the inherited logEvent. The class keeps no state between calls, so the start, completion
 * and failure events of one action are linked only by the action, accountId and checkbox data they
 * carry.
 */
package app.account.analytics

import account.passenger.PassengerAccountListener
import analytics.tracking.BaseAnalytics
import app.notebook2.NotebookClickEvent
import app.notebook2.NotebookDeleteEvent
import app.notebook2.NotebookErrorEvent
import app.notebook2.NotebookSubmitEvent
import app.notebook2.NotebookSuccessEvent
import analytics.logging.AnalyticsEventLogger
import operations.AccountOperation
import ru.zenvinex.api.account.model.account_get.Passenger

class CheckboxAnalytics(
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), PassengerAccountListener {

    /**
     * The throwable is non-null here, unlike the nullable errors elsewhere in these listeners. It
     * is stored in the error event as given, without mapping it to an error key.
     */
    override fun onActionFailed(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo,
        throwable: Throwable
    ) {
        logEvent(
            NotebookErrorEvent(
                action = action,
                email = email,
                accountId = accountId,
                passenger = passenger,
                checkboxInfo = checkboxInfo,
                throwable = throwable
            )
        )
    }

    /**
     * Confirming a passenger is recorded as the delete event.
     */
    override fun confirmPassenger(
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        // The arguments are positional, so this order must match NotebookDeleteEvent's
        // constructor.
        logEvent(
            NotebookDeleteEvent(passenger, email, accountId, checkboxInfo)
        )
    }

    override fun onActionRequested(
        action: AccountOperation.Action,
        email: String?,
        accountId: String,
        passenger: Passenger?
    ) {
        // The positional order here is action, passenger, accountId, email, which differs from the
        // callback's parameter order. Changing either signature means rechecking it.
        logEvent(NotebookClickEvent(action, passenger, accountId, email))
    }

    override fun onActionCompleted(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        // Completion of an action is recorded as the submit event.
        logEvent(
            NotebookSubmitEvent(
                action = action,
                passenger = passenger,
                email = email,
                accountId = accountId,
                checkboxInfo = checkboxInfo
            )
        )
    }

    override fun onActionStarted(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        // The start of an action is recorded as the success event, not the completion.
        logEvent(
            NotebookSuccessEvent(
                action = action,
                passenger = passenger,
                email = email,
                accountId = accountId,
                checkboxInfo = checkboxInfo
            )
        )
    }
}
