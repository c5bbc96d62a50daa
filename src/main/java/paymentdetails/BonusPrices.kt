package paymentdetails

import text.UiText

/**
 * The bonus amounts of an order as its payment details show them; null where the order has none
 * or bonuses are not shown for it.
 */
data class BonusPrices(
    val welcomePrice: UiText?,
    val usedPrice: UiText?,
    val earnedPrice: UiText?,
)
