/*
 * A money amount in one currency; comparing or subtracting prices is only allowed when both share
 * the same currency.
 */
package rail.routing

import app.locale.codes.CurrencyCode

data class Price2(
    val amount: Long,
    val currency: CurrencyCode,
) : Comparable<Price2> {

    override fun compareTo(other: Price2): Int {
        // check throws IllegalStateException on differing currencies, so sorting mixed-currency
        // prices fails.
        requireSameCurrency(other)
        return this.amount.compareTo(other.amount)
    }

    operator fun minus(other: Price2): Price2 {
        requireSameCurrency(other)
        return copy(amount = amount - other.amount)
    }

    private fun requireSameCurrency(other: Price2) {
        check(currency == other.currency) { "Разные валюты: $currency vs ${other.currency}" }
    }

    override fun toString(): String = "Price(amount=$amount, currency=$currency)"

    companion object {
    }
}
