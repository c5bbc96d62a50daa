/*
 * Holds the bonus section of the payment details screen. Each bonus amount is shown as a `UiText`
 * and comes with its own visibility flag, and two more flags cover the "how to add" hint and the
 * error state. The additional-services flag can be read under two property names.
 */
package payment.details.state

import text.UiText

data class BonusState(
    val welcomeBonusAmount: UiText,
    val isVisibleWelcomeBonuses: Boolean,
    val ticketBonusAmount: UiText,
    val isVisibleTicketBonuses: Boolean,
    val additionalServiceBonuses: UiText,
    val isVisibleAdditionalVisibleBonuses: Boolean,
    val isVisibleHowToAddBonuses: Boolean,
    val isBonusesError: Boolean,
) {
    /** The additional services' bonus row is shown, as the step 2 details view reads it. */
    val isVisibleAdditionalBonuses: Boolean get() = isVisibleAdditionalVisibleBonuses

    /**
     * The log text uses the `Step2PaymentDetails` prefix, so searching logs for `BonusState` finds
     * nothing.
     */
    override fun toString(): String =
        "Step2PaymentDetailsBonusState(welcomeBonusAmount=$welcomeBonusAmount, " +
            "isVisibleWelcomeBonuses=$isVisibleWelcomeBonuses, ticketBonusAmount=$ticketBonusAmount, " +
            "isVisibleTicketBonuses=$isVisibleTicketBonuses, additionalServiceBonuses=$additionalServiceBonuses, " +
            "isVisibleAdditionalVisibleBonuses=$isVisibleAdditionalVisibleBonuses, " +
            "isVisibleHowToAddBonuses=$isVisibleHowToAddBonuses, isBonusesError=$isBonusesError)"
}
