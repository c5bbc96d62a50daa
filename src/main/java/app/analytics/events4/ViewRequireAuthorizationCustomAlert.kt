/*
 * Declares a SearchParams event with no parameters; only its label identifies it.
 */
package app.analytics.events4

import app.params.SearchParams

internal class ViewRequireAuthorizationCustomAlert : SearchParams() {
    override val label: String = "view_require_authorization_custom_alert"
}
