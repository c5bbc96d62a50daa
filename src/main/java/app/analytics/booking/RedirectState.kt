/*
 * Redirect states that PaymentRedirectEvent sends, by string value, as redirect_state.
 */
package app.analytics.booking

enum class RedirectState(val value: String) {
    OPEN("open"),
    CLOSE("close"),
}
