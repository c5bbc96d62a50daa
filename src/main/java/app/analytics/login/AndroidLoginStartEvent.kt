/*
 * Search-params login start event whose init block writes the five visit fields through logVisit,
 * with no account id.
 */
package app.analytics.login

import app.params.SearchParams

internal class AndroidLoginStartEvent(socialNetwork: String?, agent: String?, tag: String?, visitId: String?, source: String?) : SearchParams() {
  init {
    logVisit(socialNetwork, agent, tag, visitId, source)
  }

  override val label = "android.account.login.start"
}
