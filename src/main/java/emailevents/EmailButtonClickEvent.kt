package emailevents

import altevo.LoginCallbacks
import app.params.ReturnParams

/**
 * A button of the email screen, by its key (open_mail, account).
 */
class EmailButtonClickEvent(email: String?, buttonType: LoginCallbacks.ButtonType) : ReturnParams() {
  init {
    put("email", email)
    put("button", buttonType.key)
  }

  override val label = "account.email.button_click"
}
