/*
 * Records a failed notebook operation under account.notebook.error. It carries the same fields as
 * the submit and success events, plus the throwable's message.
 */
package app.notebook2

import account.passenger.PassengerAccountListener
import app.params.ReturnParams
import operations.AccountOperation as PassengerNotebook
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.utils.toLowerEnglish
import app.baggage.passengerParams

class NotebookErrorEvent(
  action: PassengerNotebook.Action, email: String?, accountId: String, passenger: Passenger?, checkboxInfo: PassengerAccountListener.CheckboxInfo, throwable: Throwable
) : ReturnParams() {
  init {
    addAllParams(passenger?.let { passengerParams(it) })
    put("action", action.name.toLowerEnglish())
    put("email", email ?: "")
    put("account_id", accountId)
    put("is_middle_name_checkbok_used", checkboxInfo.middleNameCheckboxUsed)
    put("is_expiration_checkbox_checked", checkboxInfo.expirationCheckboxChecked)
    // Throwable.message is nullable, so this value can be null and is passed through as is.
    put("error_message", throwable.message)
  }

  override val label: String
    get() = "account.notebook.error"
}
