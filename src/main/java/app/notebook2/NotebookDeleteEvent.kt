/*
 * Collects analytics parameters for deleting a passenger from the notebook, under the label
 * account.notebook.delete. The passenger's parameters come first, then the email, the account id
 * and the CheckboxInfo flags. No action name is recorded.
 */
package app.notebook2

import account.passenger.PassengerAccountListener
import app.params.ReturnParams
import ru.zenvinex.api.account.model.account_get.Passenger
import app.baggage.passengerParams

class NotebookDeleteEvent(
  passenger: Passenger?, email: String?, accountId: String, checkboxInfo: PassengerAccountListener.CheckboxInfo
) : ReturnParams() {
  init {
    this.addAllParams(passenger?.let { passengerParams(it) })
    // A null email is sent as an empty string rather than left out.
    put("email", email ?: "")
    put("account_id", accountId)
    put("is_middle_name_checkbok_used", checkboxInfo.middleNameCheckboxUsed)
    put("is_expiration_checkbox_checked", checkboxInfo.expirationCheckboxChecked)
  }

  override val label: String
    get() = "account.notebook.delete"
}
