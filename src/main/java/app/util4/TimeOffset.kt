/*
 * The result of resolveOffset: hours ahead of or behind Moscow, or Same. offsetHours returns the
 * same value as offsetInHours.
 */
package app.util4

sealed interface TimeOffset {
    class Ahead(val offsetInHours: Int) : TimeOffset {
        val offsetHours: Int get() = offsetInHours
    }
    class Behind(val offsetInHours: Int) : TimeOffset {
        val offsetHours: Int get() = offsetInHours
    }
    data object Same : TimeOffset
}
