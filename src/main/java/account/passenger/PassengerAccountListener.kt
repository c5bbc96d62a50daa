/*
 * Callback contract for account actions on a passenger. Every callback carries the passenger,
 * email, account id and checkbox state. A confirm step sits beside start, completion and failure
 * hooks, and only the failure hook also receives the error.
 */
package account.passenger

import operations.AccountOperation as AccountActionListener
import ru.zenvinex.api.account.model.account_get.Passenger

interface PassengerAccountListener : AccountActionListener {

    class CheckboxInfo(val middleNameCheckboxUsed: Boolean, val expirationCheckboxChecked: Boolean?)

    fun confirmPassenger(passenger: Passenger?, email: String?, accountId: String, checkboxInfo: CheckboxInfo)

    fun onActionStarted(action: AccountActionListener.Action, passenger: Passenger?, email: String?, accountId: String, checkboxInfo: CheckboxInfo)

    fun onActionCompleted(action: AccountActionListener.Action, passenger: Passenger?, email: String?, accountId: String, checkboxInfo: CheckboxInfo)

    fun onActionFailed(action: AccountActionListener.Action, passenger: Passenger?, email: String?, accountId: String, checkboxInfo: CheckboxInfo, throwable: Throwable)
}
