/*
 * Builds the analytics parameters for a click in the passenger notebook, under the label
 * account.notebook.click. It records the lower-cased action name, the email, the account id, two
 * checkbox flags and, when a passenger is given, that passenger's parameters.
 */
package app.notebook2

import app.params.ReturnParams
import operations.AccountOperation as PassengerNotebook
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.utils.toLowerEnglish
import app.baggage.passengerParams

class NotebookClickEvent(action: PassengerNotebook.Action, passenger: Passenger?, accountId: String, email: String?) : ReturnParams() {
  init {
    put("action", action.name.toLowerEnglish())
    put("email", email ?: "")
    put("account_id", accountId)
    // Unlike the other notebook events, both flags come from the passenger itself: a null
    // passenger or middle name gives true here, while the expiry flag is false for a null
    // passenger.
    put("is_middle_name_checkbok_used", passenger?.middleName == null)
    put("is_expiration_checkbox_checked", passenger?.passportDateOfExpire != null)
    this.addAllParams(
      passenger?.let {
        passengerParams(it)
      }
    )
  }

  override val label: String
    get() = "account.notebook.click"
}
