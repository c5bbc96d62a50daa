package math

import kotlin.math.roundToInt

/**
 * A share from 0.0 to 1.0 as a whole percent, rounded to the nearest.
 */
fun Double.toPercent(): Int = (this * 100).roundToInt()
