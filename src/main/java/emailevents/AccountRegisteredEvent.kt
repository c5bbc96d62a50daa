package emailevents

import app.params.ReturnParams

/**
 * Selecting an account completes the registration.
 */
class AccountRegisteredEvent(email: String?, accountId: String?) : ReturnParams() {
  init {
    put("email", email)
    put("account_id", accountId)
  }

  override val label = "account.email.registered"
}
