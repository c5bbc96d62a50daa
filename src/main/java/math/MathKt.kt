package math

/**
 * Returns the sign of this number.
 * * negative values correspond to `-1`.
 * * zero corresponds to `0`.
 * * positive values correspond to `1`.
 */
public fun Int.sign(): Int = Integer.signum(this)

/**
 * Returns the sign of this number.
 * * negative values correspond to `-1`.
 * * zero corresponds to `0`.
 * * positive values correspond to `1`.
 */
public fun Long.sign(): Int = java.lang.Long.signum(this)

/**
 * Returns the given [Double] value rounded to the closest [Int] integer,
 * rounding up (towards the next positive value) when there is no closest [Int].
 *
 * @param value a value that should be rounded
 *
 * @return rounded value
 *
 * @throws IllegalArgumentException if received value is [Double.NaN]
 */
internal fun roundToInt(value: Double): Int {
    // Math.round would turn NaN into 0, so NaN is rejected before rounding.
    require(!value.isNaN()) { "Cannot round NaN value." }
    return when {
        // Math.round(Double) yields a Long, so out-of-range values are clamped first. Otherwise
        // toInt would wrap: 3.0e9 gives Int.MAX_VALUE here.
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(value).toInt()
    }
}

/**
 * Returns the given [Float] value rounded to the closest [Int] integer,
 * rounding up (towards the next positive value) when there is no closest [Int].
 *
 * @param value a value that should be rounded
 *
 * @return rounded value
 *
 * @throws IllegalArgumentException if received value is [Float.NaN]
 */
internal fun roundToInt(value: Float): Int {
    require(!value.isNaN()) { "Cannot round NaN value." }
    // Math.round(Float) already returns an Int clamped to the Int range, so no extra bounds check
    // is needed.
    return Math.round(value)
}

/**
 * Returns the given [Double] value rounded to the closest [Long] integer,
 * rounding up (towards the next positive value) when there is no closest [Long].
 *
 * @param value a value that should be rounded
 *
 * @return rounded value
 *
 * @throws IllegalArgumentException if received value is [Double.NaN]
 */
internal fun roundToLong(value: Double): Long {
    require(!value.isNaN()) { "Cannot round NaN value." }
    // Math.round(Double) clamps to the Long range itself, and ties round upward: -2.5 gives -2.
    return Math.round(value)
}

/**
 * Returns the given [Float] value rounded to the closest [Long] integer,
 * rounding up (towards the next positive value) when there is no closest [Long].
 *
 * @param value a value that should be rounded
 *
 * @return rounded value
 *
 * @throws IllegalArgumentException if received value is [Float.NaN]
 */
internal fun roundToLong(value: Float): Long = roundToLong(value.toDouble())
