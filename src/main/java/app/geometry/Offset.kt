package app.geometry

import kotlin.math.sqrt
import androidx.compose.ui.util.lerp

/**
 * Constructs an [Offset] from offsets from the origin along the x and y axis.
 */
fun Offset(x: Float, y: Float): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF))

/**
 * Immutable 2D floating-point offset.
 *
 * Offset can represent a point or a vector in 2D space.
 */
inline class Offset(internal val packedValue: Long) {
    /**
     * The x component of the offset.
     */
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The y component of the offset.
     */
    val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    /**
     * Checks that neither component is [Float.NaN].
     */
    fun isValid(): Boolean {
        // Sign bits are cleared, then each half is compared against the NaN bit range at once
        val bits = packedValue and 0x7fffffff7fffffffL
        // The sign mask is each half's top bit, and both must remain set: Zero and Infinite return
        // true, Unspecified returns false.
        return (bits.inv() and (bits - 0x7f8000017f800001L) and -0x7fffffff80000000L) == -0x7fffffff80000000L
    }

    /**
     * Returns the Euclidean distance from  the origin to this point.
     */
    val distance: Float
        get() {
            // Reads each component once, since every getter call unpacks the bits again;
            // distanceSquared does the same.
            val x = x
            val y = y
            // Squaring can overflow to Infinity even when the true distance fits, e.g. components
            // of 1e20f.
            return sqrt((x * x) + (y * y))
        }

    /**
     * Returns the Euclidean distance squared from  the origin to this point.
     *
     * Useful for comparing distances.
     */
    val distanceSquared: Float
        get() {
            val x = x
            val y = y
            // Same overflow as distance: components of 1e20f give Infinity.
            return (x * x) + (y * y)
        }

    /**
     * Unary negation operator.
     *
     * Returns an offset with the coordinates negated.
     *
     * If [x] and [y] are the coordinates of the offset, the return value will be (-[x], -[y])
     */
    operator fun unaryMinus(): Offset {
        // Flips the sign bits of both components
        return Offset(packedValue xor -0x7fffffff80000000L)
    }

    /**
     * Binary subtraction operator.
     *
     * Subtracting an [Offset] from an [Offset] gives an [Offset] whose coordinates correspond to the
     * difference of each coordinate in the left-hand side [Offset] and the right-hand side [Offset].
     *
     * For example, `(2.5, 6.1) - (2.0, 1.0)` results in `(0.5, 5.1)`
     *
     * If the two [Offset]s represent points, then the result represents the vector between them.
     */
    operator fun minus(other: Offset): Offset {
        // NaN in either operand makes that component NaN, so Unspecified propagates.
        return Offset(x = x - other.x, y = y - other.y)
    }

    /**
     * Binary addition operator.
     *
     * Adding an [Offset] to an [Offset] gives an [Offset] whose coordinates correspond to the
     * sum of each coordinate in the left-hand side [Offset] and the right-hand side [Offset].
     *
     * For example, `(3.1, 2.0) + (1.0, 4.5)` results in `(4.1, 6.5)`
     *
     * An [Offset] can be seen as a vector between two points. If you add two points (which is
     * meaningless), you can think of the result as between the origin and the point that is the
     * result of adding the two vectors; which is not a particularly meaningful operation (in
     * contrast, adding a vector to a point, or subtracting two points, are meaningful and the
     * result itself is an [Offset]).
     */
    operator fun plus(other: Offset): Offset {
        // Adding opposite infinities gives NaN in that component rather than throwing.
        return Offset(x = x + other.x, y = y + other.y)
    }

    /**
     * Multiplication operator.
     *
     * Multiplying an [Offset] with a scalar
     * operates on both coordinates by multiplying by the given factor.
     *
     * For example, `(1.0, 2.0) * 2.5` results in `(2.5, 5.0)`.
     */
    operator fun times(operand: Float): Offset {
        // Multiplying by 0f keeps NaN components and turns infinite components into NaN.
        return Offset(x = x * operand, y = y * operand)
    }

    /**
     * Division operator.
     *
     * Dividing an [Offset] by a scalar
     * operates on both coordinates by dividing by the given factor.
     *
     * For example, `(15.0, 3.0) / 2.0` results in `(7.5, 1.5)`.
     */
    operator fun div(operand: Float): Offset {
        // Dividing by 0f gives infinite components, or NaN where a component is 0.
        return Offset(x = x / operand, y = y / operand)
    }

    /**
     * Returns a copy of this offset with the given components replaced.
     */
    fun copy(x: Float = this.x, y: Float = this.y): Offset = Offset(x, y)

    companion object {
        // Both components are +0f; negating Zero flips the sign bits, so -Zero compares unequal to
        // Zero as an Offset although its floats equal 0f.
        val Zero = Offset(0.0f, 0.0f)

        /**
         * An offset with both components set to [Float.POSITIVE_INFINITY].
         */
        val Infinite = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        /**
         * A value to indicate an offset is unspecified.
         */
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }

    override fun toString(): String {
        // Only a value matching Unspecified, sign aside, prints as Offset.Unspecified;
        // Offset(Float.NaN, 1f) prints Offset(NaN, 1.0).
        return if (isSpecified()) "Offset(${x.formatRounded(1)}, ${y.formatRounded(1)})" else "Offset.Unspecified"
    }
}

/**
 * Linearly interpolate between two [Offset]s.
 *
 * The `fraction` argument represents position on the timeline, with 0.0 meaning
 * that the interpolation has not started, returning `start`, 1.0 meaning that
 * the interpolation has finished, returning `stop`, and values in between
 * meaning that the interpolation is at the relevant point on the timeline
 * between `start` and `stop`.
 */
fun lerp(start: Offset, stop: Offset, fraction: Float): Offset = Offset(
    x = lerp(start.x, stop.x, fraction),
    y = lerp(start.y, stop.y, fraction)
)
