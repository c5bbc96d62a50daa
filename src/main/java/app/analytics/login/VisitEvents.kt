/*
 * Writes the five visit fields into a params object: the account-visit set without account_id.
 * logVisit passes its arguments unchanged to a private helper that makes one put per field.
 */
package app.analytics.login

import app.params.ParamsBase

internal fun ParamsBase.logVisit(socialNetwork: String?, agent: String?, tag: String?, visitId: String?, source: String?) {
  putVisitFields(socialNetwork, agent, tag, visitId, source)
}

private fun ParamsBase.putVisitFields(socialNetwork: String?, agent: String?, tag: String?, visitId: String?, source: String?) {
  put("social_network", socialNetwork)
  put("agent", agent)
  put("tag", tag)
  put("visit_id", visitId)
  put("source", source)
}
