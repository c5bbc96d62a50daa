/*
 * Return-params version of the Android login error event: the same five error fields, but a
 * different base class and label.
 */
package app.analytics.login

import app.params.ReturnParams

internal class LoginErrorEvent(socialNetwork: String?, errorStatus: String?, errorKey: String?, clientError: String?, source: String?) :
  ReturnParams() {
  init {
    logLoginError(socialNetwork, errorStatus, errorKey, clientError, source)
  }

  override val label = "account.login.error"
}
