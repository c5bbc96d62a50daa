package emailevents

import app.params.SearchParams

/**
 * Simple event of the selected account.
 */
class AccountSelectedEvent(email: String?, accountId: String?) : SearchParams() {
  init {
    put("email", email)
    put("account_id", accountId)
  }

  override val label = "email_account_selected"
}
