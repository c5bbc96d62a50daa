package paymentdetails

import text.UiText

/**
 * The bonus lines of an order's payment details: the welcome bonus, the bonuses spent and those
 * earned, each null when it is not shown.
 */
data class BonusPrices(
    val welcomePrice: UiText?,
    val usedPrice: UiText?,
    val earnedPrice: UiText?,
)
