/*
 * Identifies a payment system by id and a regex that must match a whole card number, and
 * matchesCardNumber just delegates to matches.
 */
package app.payment.card

import kotlin.text.Regex

class PaymentSystem(val id: String, pattern: String) {
    private val regex: Regex = Regex(pattern)

    fun matches(pan: String): Boolean = regex.matches(pan)

    fun matchesCardNumber(cardNumber: String): Boolean = matches(cardNumber)

    /**
     * Equality and the hash use only id, so instances with the same id but different patterns
     * count as equal in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentSystem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
