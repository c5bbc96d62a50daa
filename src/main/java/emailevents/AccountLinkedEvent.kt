package emailevents

import app.params.ReturnParams

/**
 * The email's account has been linked.
 */
class AccountLinkedEvent(email: String?, accountId: String?) : ReturnParams() {
  init {
    put("email", email)
    put("account_id", accountId)
  }

  override val label = "account.email.linked"
}
