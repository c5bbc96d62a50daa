package app.analytics.login

import errors.toErrorKey
import app.params.SearchParams

internal class AuthorizeFailureEvent(throwable: Throwable?) : SearchParams() {
  init {
    // A null throwable puts a null error value, and toErrorKey is not called.
    put("error", throwable?.toErrorKey())
  }

  override val label = "authorize_failure"
}
