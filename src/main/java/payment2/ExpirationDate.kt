/*
 * Holds a card expiry month in 1..12 and two-digit year in 0..99.
 */
package payment2

public data class ExpirationDate(val month: Int, val year: Int) {
    init {
        check(month in 1..12)
        check(year in 0..99)
    }
}
