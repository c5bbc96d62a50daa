/*
 * Formats a float to a given number of decimals, rounding half up.
 */
package app.geometry

import kotlin.math.max
import kotlin.math.pow

internal fun Float.formatRounded(digits: Int): String {
    if (!this.isFinite()) return this.toString() // NaN/Infinity

    val d = max(digits, 0)
    val scale = 10.0.pow(d).toFloat()
    val scaled = this * scale
    // For 1.26f with 1 digit, scaled is 12.6, so rounded is 13 and the text is "1.3". Negative
    // digits are clamped to 0 and give an integer string.
    val rounded = scaled.toInt() + if (scaled - scaled.toInt() >= 0.5f) 1 else 0
    val result = rounded / scale
    return if (d > 0) "$result" else result.toInt().toString()
}
