/*
 * Direction of a zone's offset from Moscow; MoscowOffsetCalculator always sets a positive hour
 * count.
 */
package app.search.mapping2

sealed interface TimeZoneOffset {
    data object SameAsMoscow : TimeZoneOffset {
        override fun toString() = "Same"
    }

    class AheadOfMoscow(
        val offsetInHours: Int,
    ) : TimeZoneOffset

    class BehindMoscow(
        val offsetInHours: Int,
    ) : TimeZoneOffset
}
