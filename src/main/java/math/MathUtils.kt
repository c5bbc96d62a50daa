package math

/**
 * Rounding helpers for prices and thresholds.
 */
object MathUtils {

    /** Rounds half up to the nearest whole number, as Math.round does. */
    fun roundToLong(value: Double): Long = Math.round(value)
}
