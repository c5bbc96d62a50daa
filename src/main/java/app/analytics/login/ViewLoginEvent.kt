/*
 * Search-params event labelled view_login that holds only the source field, written through
 * putSource.
 */
package app.analytics.login

import app.params.SearchParams

internal class ViewLoginEvent(source: String?) : SearchParams() {
  init {
    putSource(source)
  }

  override val label = "view_login"
}
