/*
 * Button labels that PaymentClickEvent sends, by string value, as button_type.
 */
package app.analytics.booking

enum class ButtonType(val value: String) {
    BUY("continue"),
    CANCEL("cancel"),
    PAYMENT_METHOD_CHANGE("payment_method_change")
}
