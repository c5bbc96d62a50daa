/*
 * Parcel with an optional weight and an integer count; Units.of returns its input unchanged.
 */
package rail.routing

class Parcel2(private val weight: Weight?, private val count: Int) {
    @JvmInline
    value class Weight(private val value: Int)

    object Units {
        fun of(value: Int) = value
    }
}
