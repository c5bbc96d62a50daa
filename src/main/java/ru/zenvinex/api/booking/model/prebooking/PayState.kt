/*
 * Names payment states, each paired with the lowercase key that PaymentJson matches raw state
 * strings against.
 */
package ru.zenvinex.api.booking.model.prebooking

enum class PayState (key: String) {
    NO_ATTEMPT("no_attempt"),
    NEED_TDS("need_tds"),
    NEED_SBP("need_sbp"),
    NEED_CONFIRM("need_confirm"),
    PAYMENT_NOT_AUTHORIZE("payment_not_authorize"),
    AUTHORIZE("authorized"),
    CANCELED("canceled"),
    UNKNOWN("unknown");

    val key = key
}
