package issuing.paymentdetails

import text.UiText

/**
 * The bonus rows of a completed order's payment details: the bonuses used to pay, the welcome
 * bonuses and the bonuses earned with the tickets, each shown only when it has a value.
 */
data class BonusesUiState(
    val usedBonuses: UiText?,
    val welcomeBonuses: UiText?,
    val ticketBonuses: UiText?,
) {
    val showUsedBonuses: Boolean get() = usedBonuses != null
    val showWelcomeBonuses: Boolean get() = welcomeBonuses != null
    val showTicketBonuses: Boolean get() = ticketBonuses != null

    /** The block's title shows when any of its rows does. */
    val showDiscountsAndBonuses: Boolean get() = showUsedBonuses || showWelcomeBonuses || showTicketBonuses
}
