/*
 * Return-params version of the login start event: the same five visit fields through logVisit,
 * under its own label.
 */
package app.analytics.login

import app.params.ReturnParams

internal class LoginStartEvent(socialNetwork: String?, agent: String?, tag: String?, visitId: String?, source: String?) : ReturnParams() {
  init {
    logVisit(socialNetwork, agent, tag, visitId, source)
  }

  override val label = "account.login.start"
}
