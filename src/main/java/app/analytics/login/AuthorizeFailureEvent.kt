/*
 * Search-params event with one field, error: the throwable's error key, or null when no throwable
 * is given.
 */
package app.analytics.login

import app.account.analytics.toErrorKey
import app.params.SearchParams

internal class AuthorizeFailureEvent(throwable: Throwable?) : SearchParams() {
  init {
    put("error", throwable?.toErrorKey())
  }

  override val label = "authorize_failure"
}
