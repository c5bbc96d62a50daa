package math

/**
 * Rounding helpers for prices and thresholds.
 */
object MathUtils {

    /** Rounds half up to the nearest whole number, as Math.round does. */
    fun roundToLong(value: Double): Long = Math.round(value)

    /** The same rounding, under the name the price chart's adapter calls. */
    fun round(value: Double): Long = Math.round(value)
}
