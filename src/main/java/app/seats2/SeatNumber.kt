/*
 * Inline wrapper for a seat number string.
 */
package app.seats2

@JvmInline
value class SeatNumber(val value: String) {
    /**
     * Drops non-digits, so "12A" gives 12; a value with no digits, or too many, throws
     * NumberFormatException.
     */
    val parseDigits: Int
        get() = this.value.filter { it.isDigit() }.toInt()
}
