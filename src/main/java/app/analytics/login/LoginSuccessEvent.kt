/*
 * Return-params version of the login success event: it writes the non-null account id and the
 * visit fields through logAccountVisit.
 */
package app.analytics.login

import app.params.ReturnParams

internal class LoginSuccessEvent(
  socialNetwork: String?,
  accountId: String,
  agent: String?,
  tag: String?,
  visitId: String?,
  source: String?
) : ReturnParams() {
  init {
    logAccountVisit(socialNetwork, accountId, agent, tag, visitId, source)
  }

  override val label = "account.login.success"
}
