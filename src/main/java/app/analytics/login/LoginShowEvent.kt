/*
 * Return-params event labelled account.login.show that holds only the source field.
 */
package app.analytics.login

import app.params.ReturnParams

internal class LoginShowEvent(source: String?) : ReturnParams() {
  init {
    putSource(source)
  }

  override val label = "account.login.show"
}
