/*
 * Maps each RefundReason to an Int from RefundStrings, both as an extension function and through
 * an object that delegates to it.
 */
package app.refund

import app.refund.navigation.RefundStrings
import refund.RefundReason

/**
 * The when expression has no else branch, so it must name every reason; a new reason without its
 * own branch will not compile.
 */
fun RefundReason.getReasonStringRes(): Int = when (this) {
    RefundReason.DEATH -> RefundStrings.deathReason
    RefundReason.COUNTRY_BAN -> RefundStrings.countryBanReason
    RefundReason.PASSENGER_ILLNESS -> RefundStrings.passengerIllnessReason
    RefundReason.VISA_REFUSAL -> RefundStrings.visaRefusalReason
    RefundReason.FLIGHT_CANCELLATION -> RefundStrings.flightCancellationReason
    RefundReason.FLIGHT_DELAY -> RefundStrings.flightDelayReason
}

/** The reason's string as the compose sheet reads it, through the object. */
object RefundReasonStrings {
    fun getReasonStringRes(reason: RefundReason): Int = reason.getReasonStringRes()
}
