/*
 * Wraps a cardholder name string; validate accepts any value unchecked.
 */
package payment2

@JvmInline
public value class Cardholder(public val value: String) {
    public companion object {
        public fun validate(value: String): Cardholder = Cardholder(value)
    }
}
