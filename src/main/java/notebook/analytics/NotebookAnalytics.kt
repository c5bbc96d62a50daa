package notebook.analytics

import analytics.Analytics
import ru.zenvinex.api.account.model.account_get.Passenger

/**
 * The passenger notebook's events: a passenger is about to be added or edited.
 */
class NotebookAnalytics(private val analytics: Analytics) {

    enum class Action(val key: String) {
        ADD("add"), EDIT("edit")
    }

    fun trackPassenger(action: Action, email: String?, accountId: String, passenger: Passenger?) {
        analytics.trackEvent(
            "notebook_passenger_${action.key}",
            mapOf("email" to email, "account_id" to accountId, "passenger_id" to passenger?.id),
        )
    }
}
