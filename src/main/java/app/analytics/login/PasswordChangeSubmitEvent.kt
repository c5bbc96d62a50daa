/*
 * Search-params event with no fields, known only by its account.password_change.submit label.
 */
package app.analytics.login

import app.params.SearchParams

internal class PasswordChangeSubmitEvent : SearchParams() {
  override val label = "account.password_change.submit"
}
