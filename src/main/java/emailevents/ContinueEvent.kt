package emailevents

import app.params.ReturnParams

/**
 * The person continues from the email screen.
 */
class ContinueEvent() : ReturnParams() {
  override val label = "account.email.continue"
}
