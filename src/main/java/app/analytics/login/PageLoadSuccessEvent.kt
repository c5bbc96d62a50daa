/*
 * Return-params event whose init block records four non-null values, two strings, a boolean and a
 * float, under snake_case keys.
 */
package app.analytics.login

import app.params.ReturnParams

internal class PageLoadSuccessEvent(email: String, accountId: String, isAuthorized: Boolean, fontScale: Float) : ReturnParams() {

  init {
    put("email", email)
    put("account_id", accountId)
    put("is_authorized", isAuthorized)
    put("font_scale", fontScale)
  }

  override val label = "account.page_load.success"
}
