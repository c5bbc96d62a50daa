package operations

import ru.zenvinex.api.account.model.account_get.Passenger

/**
 * Analytics of the changes a user makes to the saved passengers.
 */
interface AccountOperation {

    enum class Action {
        ADD,
        EDIT,
        DELETE,
    }

    fun onActionRequested(action: Action, email: String?, accountId: String, passenger: Passenger?)
}
