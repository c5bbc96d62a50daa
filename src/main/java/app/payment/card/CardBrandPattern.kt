/*
 * Pairs a brand id and color with a regex that must match the entire card number, not just a
 * prefix.
 */
package app.payment.card

import kotlin.text.Regex

class CardBrandPattern(val id: String, val color: String, pattern: String) {
    private val regex: Regex = Regex(pattern)

    fun matches(pan: String): Boolean {
        return regex.matches(pan)
    }
}
