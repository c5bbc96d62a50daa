package emailevents

import app.params.ReturnParams

/**
 * The server's status and message for a failed email login.
 */
class EmailErrorStatusEvent(errorStatus: String?, errorMessage: String?) : ReturnParams() {
  init {
    put("error_status", errorStatus)
    put("error_message", errorMessage)
  }

  override val label = "account.email.error_status"
}
