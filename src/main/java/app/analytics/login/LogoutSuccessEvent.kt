/*
 * Search-params event with no fields, known only by its account.logout.success label.
 */
package app.analytics.login

import app.params.SearchParams

internal class LogoutSuccessEvent : SearchParams() {
  override val label = "account.logout.success"
}
