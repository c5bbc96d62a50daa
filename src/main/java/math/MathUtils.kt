package math

/**
 * Rounding helpers for prices and thresholds.
 */
object MathUtils {

    /** Rounds half up to the nearest whole number, as Math.round does. */
    fun roundToLong(value: Double): Long = Math.round(value)

    /** The same rounding, under the name the price chart's adapter calls. */
    fun round(value: Double): Long = Math.round(value)

    /** Rounds a progress bar value half up to a whole step. */
    fun roundProgress(value: Double): Int = Math.round(value).toInt()
}
