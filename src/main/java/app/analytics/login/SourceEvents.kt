/*
 * Writes only the source field; putSource passes the value unchanged to a private helper.
 */
package app.analytics.login

import app.params.ParamsBase

internal fun ParamsBase.putSource(source: String?) {
  putSourceField(source)
}

private fun ParamsBase.putSourceField(source: String?) {
  put("source", source)
}
