/*
 * Records that a notebook form was submitted, under the label account.notebook.submit. It holds
 * the passenger's parameters when present, the lower-cased action name, the email (empty when
 * null), the account id, and both checkbox flags taken from CheckboxInfo rather than from the
 * passenger.
 */
package app.notebook2

import account.passenger.PassengerAccountListener
import app.params.ReturnParams
import operations.AccountOperation as PassengerNotebook
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.utils.toLowerEnglish
import app.baggage.passengerParams

class NotebookSubmitEvent(
  action: PassengerNotebook.Action, passenger: Passenger?, email: String?, accountId: String, checkboxInfo: PassengerAccountListener.CheckboxInfo
) : ReturnParams() {
  init {
    addAllParams(passenger?.let { passengerParams(it) })
    put("action", action.name.toLowerEnglish())
    put("email", email ?: "")
    put("account_id", accountId)
    put("is_middle_name_checkbok_used", checkboxInfo.middleNameCheckboxUsed)
    put("is_expiration_checkbox_checked", checkboxInfo.expirationCheckboxChecked)
  }

  override val label: String
    get() = "account.notebook.submit"
}
