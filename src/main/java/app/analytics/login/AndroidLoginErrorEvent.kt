/*
 * Search-params event that writes a login error's five fields when it is built and reports them
 * under the android.account.login.error label.
 */
package app.analytics.login

import app.params.SearchParams

internal class AndroidLoginErrorEvent(socialNetwork: String?, errorStatus: String?, errorKey: String?, clientError: String?, source: String?) :
  SearchParams() {
  init {
    logLoginError(socialNetwork, errorStatus, errorKey, clientError, source)
  }

  override val label = "android.account.login.error"
}
