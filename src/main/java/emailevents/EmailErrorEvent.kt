package emailevents

import app.account.analytics.toErrorKey
import app.params.ReturnParams

/**
 * A failed email login: the email and the error's key.
 */
class EmailErrorEvent(email: String?, throwable: Throwable?) : ReturnParams() {
  init {
    put("email", email)
    put("error", throwable?.toErrorKey())
  }

  override val label = "account.email.error"
}
