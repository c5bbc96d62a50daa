package emailevents

import app.params.ReturnParams

/**
 * The person has entered an email.
 */
class EmailEnteredEvent(email: String?) : ReturnParams() {
  init {
    put("email", email)
  }

  override val label = "account.email.entered"
}
