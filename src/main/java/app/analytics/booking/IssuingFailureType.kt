/*
 * Kinds of issuing failure; each constant carries a private string value, readable only inside the
 * enum itself.
 */
package app.analytics.booking

enum class IssuingFailureType(private val value: String) {
    CANCEL_PAYMENT_FAILED("cancel_payment_failed"),
    OPERATION_FAILED("operation_failed"),
    TIMEOUT("issuing_wait_too_long"),
    ALREADY_COMPLETED("already_completed_error"),
    PAYMENT_ALREADY_STARTED("payment_already_started"),
    ISSUING_DEFAULT_ERROR("issuing_default_error"),
    SERVER_IS_NOT_RESPONDING("server_is_not_responding")
}
