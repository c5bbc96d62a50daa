/*
 * Search-params login success event. Unlike the start event, it requires a non-null account id and
 * writes it together with the other visit fields.
 */
package app.analytics.login

import app.params.SearchParams

internal class AndroidLoginSuccessEvent(
  socialNetwork: String?,
  accountId: String,
  agent: String?,
  tag: String?,
  visitId: String?,
  source: String?
) : SearchParams() {
  init {
    logAccountVisit(socialNetwork, accountId, agent, tag, visitId, source)
  }

  override val label = "android.account.login.success"
}
