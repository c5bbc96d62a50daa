package app.geometry

/**
 * Creates a [CornerRadius] from the given x and y radii; [y] defaults to [x].
 */
fun CornerRadius(x: Float, y: Float = x): CornerRadius =
    CornerRadius((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF))

/**
 * [CornerRadius] holds two numbers representing the X and Y radius. Typically
 * used to represent the radius of a Corner on a rectangle.
 */
inline class CornerRadius internal constructor(private val packedValue: Long) {
    /**
     * The radius value for the x direction
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The radius value for the y direction
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    companion object {

        // Both radii are 0f, so toString prints the circular form.
        val zero = CornerRadius(0f)
    }

    override fun toString(): String {
        // Floats compare by value, so (2f, 2f) prints CornerRadius.circular(2.0); NaN never equals
        // itself, so NaN radii always print elliptical.
        return if (x == y) // Generate compact string representations if the radii in x and y are equal.
            "CornerRadius.circular(${x.formatRounded(1)})"
        else
            "CornerRadius.elliptical(${x.formatRounded(1)}, ${y.formatRounded(1)})"
    }
}
