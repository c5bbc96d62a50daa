package emailevents

import app.params.ReturnParams

/**
 * The person leaves the email screen.
 */
class CancelEvent() : ReturnParams() {
  override val label = "account.email.cancel"
}
