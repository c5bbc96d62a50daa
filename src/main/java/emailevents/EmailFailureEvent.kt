package emailevents

import app.account.analytics.toErrorKey
import app.params.SearchParams

/**
 * Simple twin of EmailErrorEvent, with the error's key only.
 */
class EmailFailureEvent(throwable: Throwable?) : SearchParams() {
  init {
    put("error", throwable?.toErrorKey())
  }

  override val label = "email_failure"
}
