/*
 * Wraps a card security code; init rejects any value that is not three characters long and
 * numeric.
 */
package payment2

import app.locale2.isNumeric

@JvmInline
public value class Cvv(public val value: String) {
    init {
        check(value.length == 3 && value.isNumeric()) { "Невалидный cvv" }
    }

    public companion object {
        /** Three digits; anything else throws IllegalStateException. */
        public fun validate(value: String): Cvv = Cvv(value)
    }
}
