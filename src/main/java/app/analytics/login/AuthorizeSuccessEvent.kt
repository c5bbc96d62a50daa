/*
 * Search-params event with no fields, known only by its authorize_success label.
 */
package app.analytics.login

import app.params.SearchParams

internal class AuthorizeSuccessEvent : SearchParams() {
  override val label = "authorize_success"
}
