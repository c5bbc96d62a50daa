package app.size

/**
 * Represents a dimension for a [Size].
 */
sealed class Dimension {

    /**
     * The size for this dimension is measured in pixels.
     */
    data class Pixels(@JvmField val pixels: Int) : Dimension() {
        init {
            // Zero and negative counts are rejected, so a Pixels value is always at least 1.
            require(pixels > 0) { "px must be > 0." }
        }

        /**
         * Prints only the number, e.g. Pixels(100) renders as 100.
         */
        override fun toString(): String {
            return "$pixels"
        }
    }

    /**
     * The size for this dimension is undefined, e.g. for a view whose layout param is
     * `wrap_content`.
     */
    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
