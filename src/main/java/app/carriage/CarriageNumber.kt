/*
 * Carriage number compared as plain strings, so "10" sorts before "9".
 */
package app.carriage

@JvmInline
value class CarriageNumber(val value: String) : Comparable<CarriageNumber> {

    override fun compareTo(other: CarriageNumber) =
            this.value.compareTo(other.value)
}
