/*
 * Immutable per-passenger state for a refund row, with two derived checks layered on each other,
 * so card payment needs every refund-availability condition plus the fare and card flags.
 */
package app.refund.state

import text.UiText

internal data class PassengerState(
    val name: String,
    val passengerIndex: Int,
    val recordLocator: String,
    val childName: String? = null,
    val age: UiText? = null,
    val childAge: UiText? = null,
    val rateInfo: UiText? = null,
    val adultPassengerIndex: Int? = null,
    val hasBirthdate: Boolean = false,
    val isSelected: Boolean = false,
    val refundable: Boolean = true,
    val isDisabledState: Boolean = false,
    val isSpecialFare: Boolean = false,
    val isCardEnabled: Boolean = true,
    val fare: UiText? = null,
    val isChild: Boolean = false,
    val warning: UiText? = null,
    val isExpired: Boolean? = null,
    val fareDescriptionLink: Int? = null
) {
    fun isCardPayable(): Boolean =
        isRefundableAvailable() && !isSpecialFare && isCardEnabled

    /**
     * Expiry blocks a refund only when isExpired is explicitly true, so a null value still allows
     * it.
     */
    fun isRefundableAvailable(): Boolean =
        !isDisabledState && refundable && isExpired != true
}
