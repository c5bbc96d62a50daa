/*
 * Converts font sizes between sp and dp by interpolating piecewise over paired sample arrays. toDp
 * maps fromSpValues to toDpValues and toSp maps the other way, both through interpolateLinear.
 * Arrays.binarySearch needs each array sorted ascending. Negative inputs are looked up by
 * magnitude and then given their sign back. Inputs past the last sample are scaled by the last
 * pair's ratio. Equality, hashing and the string form all use array contents.
 */
package app.scale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : ScaleConverter {

    companion object {

        /**
         * Example with sources [8,10] and targets [8,13]. For 9, the insertion point is 1, so it
         * interpolates between (8,8) and (10,13). For 4, the insertion point is 0, so it
         * interpolates from (0,0) to (8,8). For 20, the value lies past the end and becomes 20 ×
         * 13/10 = 26.
         */
        private fun interpolateLinear(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val absSourceValue = abs(sourceValue)
            val sourceValueSignum = sign(sourceValue)
            var binarySearchResult = Arrays.binarySearch(sourceValues, absSourceValue)

            return if (binarySearchResult >= 0) {
                sourceValueSignum * targetValues[binarySearchResult]
            } else {
                // This converts the negative binarySearch result back to the insertion point,
                // which is the index of the first sample larger than the value.
                binarySearchResult = -binarySearchResult - 1

                val lowIndex: Int

                val fromLow: Float
                val fromHigh: Float
                val toLow: Float
                val toHigh: Float

                // This is true when the insertion point lies past the last sample.
                if (binarySearchResult - 1 >= sourceValues.size - 1) {
                    // Above the largest source value: scale by the ratio of the last pair.
                    val lastSourceValue = sourceValues[sourceValues.size - 1]
                    val lastTargetValue = targetValues[sourceValues.size - 1]
                    // A zero last sample would leave the ratio undefined, so the result is 0.
                    if (lastSourceValue == 0f) {
                        return 0f
                    }
                    // The signed sourceValue is used here, so negative inputs keep their sign
                    // without the signum factor.
                    return sourceValue * (lastTargetValue / lastSourceValue)
                } else if (binarySearchResult - 1 == -1) {
                    // Below the first sample, interpolation runs from the origin (0,0) to the
                    // first pair.
                    lowIndex = 0;
                    fromLow = 0f
                    fromHigh = sourceValues[lowIndex]
                    toLow = 0f
                    toHigh  = targetValues[lowIndex]
                } else {
                    lowIndex = binarySearchResult - 1
                    fromLow = sourceValues[lowIndex]
                    fromHigh = sourceValues[lowIndex + 1]
                    toLow = targetValues[lowIndex]
                    toHigh = targetValues[lowIndex + 1]
                }

                sourceValueSignum * LinearInterpolator.interpolate(toLow, toHigh, fromLow, fromHigh, absSourceValue)
            }
        }
    }

    override fun toSp(dp: Float): Float {
        // interpolate toDpValues -> fromSpValues
        return interpolateLinear(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        // interpolate fromSpValues -> toDpValues
        return interpolateLinear(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        val converter = other as FontScaleConverter
        return fromSpValues.contentEquals(converter.fromSpValues) &&
                toDpValues.contentEquals(converter.toDpValues)
    }

    override fun hashCode(): Int {
        return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    /**
     * Mismatched or empty arrays are rejected at construction; sort order is not checked.
     */
    init {
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) {
            "Array lengths must match and be nonzero"
        }
    }
}
