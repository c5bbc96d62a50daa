/*
 * Holds ticket, additions and promo-code amounts as raw Long values.
 */
package app.payment2

data class TotalPriceState(
    val ticketPriceAmount: Long,
    val additionsPriceAmount: Long,
    val promoCodeAmount: Long,
)
