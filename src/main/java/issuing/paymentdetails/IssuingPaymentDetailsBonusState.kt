/*
 * Bonus display state: welcome, ticket and additional-service amounts, each with its own
 * visibility flag, plus hint and error flags.
 */
package issuing.paymentdetails

import text.UiText

data class IssuingPaymentDetailsBonusState(
    val welcomeBonusAmount: UiText,
    val isVisibleWelcomeBonuses: Boolean,
    val ticketBonusAmount: UiText,
    val isVisibleTicketBonuses: Boolean,
    val additionalServiceBonuses: UiText,
    val isVisibleAdditionalVisibleBonuses: Boolean,
    val isVisibleHowToAddBonuses: Boolean,
    val isBonusesError: Boolean
)
