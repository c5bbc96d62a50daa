/*
 * Price is a Long amount tied to a currency that can be compared, added and subtracted only with a
 * price in the same currency; a mismatch throws IllegalStateException from check. The top-level
 * extensions build on plus, so summing a mixed-currency collection also throws, and an empty one
 * yields null, a caller-chosen zero or an error, depending on the variant.
 */
package ru.zenvinex.core.main.model

import app.locale.codes.CurrencyCode
import java.io.Serializable

const val CURRENCY_RU = "RUB"

data class Price(
    val amount: Long,
    val currency: CurrencyCode
) : Serializable, Comparable<Price> {

    companion object

    val isZero
        get() = (this.amount == 0L)

    val isNotZero
        get() = !isZero

    val moreThanZero
        get() = this.amount > 0

    fun map(block: (Long) -> Long): Price {
        return copy(amount = block(amount))
    }

    /**
     * Equality needs both amount and currency to match, while compareTo throws on different
     * currencies rather than ordering them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (amount != other.amount) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "Price(amount=$amount, currency=$currency)"
    }

    override fun compareTo(other: Price): Int {
        checkCurrency(other)
        return this.amount.compareTo(other.amount)
    }

    operator fun plus(other: Price): Price {
        checkCurrency(other)
        // Long addition wraps on overflow instead of failing.
        return Price(this.amount + other.amount, this.currency)
    }


    operator fun minus(other: Price): Price {
        checkCurrency(other)
        return Price(this.amount - other.amount, this.currency)
    }

    /**
     * Unlike plus and minus there is no currency check here; the Int factor is widened to Long,
     * and overflow wraps.
     */
    operator fun times(k: Int) = Price(amount * k, currency)

    private fun checkCurrency(other: Price) {
        check(this.currency == other.currency) {
            "Разные валюты: ${this.currency} vs ${other.currency}"
        }
    }
}


fun Price.Companion.zero(currency: CurrencyCode) = Price(0, currency)

/**
 * A null price stays null instead of throwing.
 */
operator fun Price?.times(k: Int) = this?.times(k)

fun Iterable<Price>.sumOrNull(): Price? = asSequence().sumOrNull()
/**
 * The first element's currency is carried through; for example, 100 RUB then 50 RUB reduces to 150
 * RUB.
 */
fun Sequence<Price>.sumOrNull(): Price? = reduceOrNull { sum, next -> sum + next }

fun Iterable<Price>.sumOrZero(currency: CurrencyCode): Price = asSequence().sumOrZero(currency)
/**
 * The currency argument is used only when the sequence is empty.
 */
fun Sequence<Price>.sumOrZero(currency: CurrencyCode): Price = sumOrNull() ?: Price.zero(currency)

fun Iterable<Price>.sum(): Price = sumOrNull() ?: error("Cannot sum empty price iterable")
fun Sequence<Price>.sum(): Price = sumOrNull() ?: error("Cannot sum empty price sequence")

/**
 * The sum of the prices given, leaving out the missing ones; at least one must be given.
 */
fun sum(prices: List<Price?>): Price = prices.filterNotNull().sum()
