/*
 * Writes the six account-visit fields, including account_id, into a params object. The internal
 * logAccountVisit passes its arguments unchanged to a private helper that makes one put per field.
 */
package app.analytics.login

import app.params.ParamsBase

internal fun ParamsBase.logAccountVisit(
  socialNetwork: String?,
  accountId: String?,
  agent: String?,
  tag: String?,
  visitId: String?,
  source: String?
) {
  putAccountVisitFields(socialNetwork, accountId, agent, tag, visitId, source)
}

private fun ParamsBase.putAccountVisitFields(
  socialNetwork: String?,
  accountId: String?,
  agent: String?,
  tag: String?,
  visitId: String?,
  source: String?
) {
  put("social_network", socialNetwork)
  put("account_id", accountId)
  put("agent", agent)
  put("tag", tag)
  put("visit_id", visitId)
  put("source", source)
}
